/*
 * Accepts a numeric array from a year-month change. It forwards the array, with the year and month
 * refs, the matrix and render functions and the component instance, to the calendar's change
 * routine.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class OnYearMonthChangeRef (
    private val currentYear: Ref<Number>,
    private val currentMonth: Ref<Number>,
    private val calculateDateMatrix: KFunction<Unit>,
    private val renderCalendar: KFunction<UTSPromise<Unit>>,
    private val ins: ComponentInternalInstance
):
    Function1<UTSArray<Number>, Unit>
{
    override operator fun invoke(p: UTSArray<Number>) {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_onYearMonthChange_fn(this.currentYear, this.currentMonth, this.calculateDateMatrix, this.renderCalendar, this.ins, p)
    }
}
