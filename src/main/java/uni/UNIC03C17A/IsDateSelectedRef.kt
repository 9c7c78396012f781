/*
 * Tests whether a date string is selected by forwarding it with the captured props and
 * selected-dates ref, so the test follows selection changes made after construction.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class IsDateSelectedRef (
    private val props: GenUniModulesCoolUiComponentsClCalendarClCalendar,
    private val selectedDates: Ref<UTSArray<String>>
):
    Function1<String, Boolean>
{
    override operator fun invoke(date: String): Boolean {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_isDateSelected_fn(this.props, this.selectedDates, date)
    }
}
