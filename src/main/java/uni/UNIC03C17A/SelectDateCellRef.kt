/*
 * Turns a tapped DateCell into a call of the calendar's selectDateCell, adding the props, selected
 * dates, matrix and render functions and the instance it was built with.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * Its type (DateCell) -> Unit lets it stand wherever a one-cell handler is expected.
 */
internal class SelectDateCellRef (private val props: GenUniModulesCoolUiComponentsClCalendarClCalendar, private val selectedDates: Ref<UTSArray<String>>, private val calculateDateMatrix: KFunction<Unit>, private val renderCalendar: KFunction<UTSPromise<Unit>>, private val instance: ComponentInternalInstance): (DateCell) -> Unit {
    override fun invoke(dateCell: DateCell) {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_selectDateCell_fn(props, selectedDates, calculateDateMatrix, renderCalendar, instance, dateCell);
    }
}
