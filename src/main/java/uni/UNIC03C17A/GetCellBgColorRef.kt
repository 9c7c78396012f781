/*
 * Binds the selected and range background colours, so a single DateCell is enough to get a colour
 * string from the calendar's static routine.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef

internal class GetCellBgColorRef (
    private val bgSelectedColor: ComputedRef<String>,
    private val bgRangeColor: ComputedRef<String>
):
    Function1<DateCell, String>
{
    override operator fun invoke(cell: DateCell): String {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_getCellBgColor_fn(this.bgSelectedColor, this.bgRangeColor, cell);
    }
}
