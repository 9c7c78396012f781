/*
 * Packages the calendar's year and month refs, its date grid ref, its props and three date tests
 * into a callable that takes no arguments. Each call passes all of them to the calendar's static
 * matrix routine.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

/**
 * Holds the refs rather than their values, so each call sees whatever year, month and grid are
 * current at that moment.
 */
internal class CalculateDateMatrixRef (
    private val currentYear: Ref<Number>,
    private val currentMonth: Ref<Number>,
    private val dateMatrix: Ref<UTSArray<UTSArray<DateCell>>>,
    private val props: GenUniModulesCoolUiComponentsClCalendarClCalendar,
    private val isDateSelected: KFunction<Boolean>,
    private val isDateInRange: KFunction<Boolean>,
    private val isDateDisabled: KFunction<Boolean>
):
    Function0<Unit>
{
    override operator fun invoke() {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_calculateDateMatrix_fn(this.currentYear, this.currentMonth, this.dateMatrix, this.props, this.isDateSelected, this.isDateInRange, this.isDateDisabled)
    }
}
