/*
 * Lets a date string be tested for being disabled against the calendar props captured at
 * construction.
 */
package uni.UNIC03C17A

internal class IsDateDisabledRef (
    private val props: GenUniModulesCoolUiComponentsClCalendarClCalendar
):
    Function1<String, Boolean>
{
    override operator fun invoke(date: String): Boolean {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_isDateDisabled_fn(this.props, date)
    }
}
