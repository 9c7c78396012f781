/*
 * Captures the year and month refs, the matrix and render functions and the component instance.
 * Each call, which takes no arguments, hands all five to the calendar's previous-month routine.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

internal class GotoPrevMonthRef (
    private val currentYear: Ref<Number>,
    private val currentMonth: Ref<Number>,
    private val calculateDateMatrix: KFunction<Unit>,
    private val renderCalendar: KFunction<UTSPromise<Unit>>,
    private val ins: ComponentInternalInstance
):
    Function0<Unit>
{
    override operator fun invoke() {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_gotoPrevMonth_fn(this.currentYear, this.currentMonth, this.calculateDateMatrix, this.renderCalendar, this.ins)
    }
}
