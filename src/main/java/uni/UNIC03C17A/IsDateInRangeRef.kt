/*
 * Checks a date string against the captured props and the selected-dates ref; because it reads
 * through the ref, later selection changes affect the answer.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray

internal class IsDateInRangeRef (
    private val props: GenUniModulesCoolUiComponentsClCalendarClCalendar,
    private val selectedDates: Ref<UTSArray<String>>
):
    Function1<String, Boolean>
{
    override operator fun invoke(date: String): Boolean {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_isDateInRange_fn(this.props, this.selectedDates, date)
    }
}
