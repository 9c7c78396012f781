/*
 * Binds six computed text colours into a callable that takes one argument. Each call passes them,
 * in constructor order, with the given DateCell to the calendar's static routine and returns its
 * string.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef

internal class GetCellTextColorRef (
    private val textSelectedColor: ComputedRef<String>,
    private val color: ComputedRef<String>,
    private val textDisabledColor: ComputedRef<String>,
    private val textTodayColor: ComputedRef<String>,
    private val textColor: ComputedRef<String>,
    private val textOtherMonthColor: ComputedRef<String>
):
    Function1<DateCell, String>
{
    override operator fun invoke(cell: DateCell): String {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_getCellTextColor_fn(this.textSelectedColor, this.color, this.textDisabledColor, this.textTodayColor, this.textColor, this.textOtherMonthColor, cell)
    }
}
