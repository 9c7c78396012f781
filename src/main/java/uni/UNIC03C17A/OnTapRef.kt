/*
 * Turns a pointer event into a promised Unit. It forwards the event, together with a view-rect
 * getter, the cell sizes, the date grid and a cell-selection function, to the calendar's tap
 * routine.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * cellWidth is a writable ref while cellHeight is computed, so only the width could be assigned
 * through these references.
 */
internal class OnTapRef (
    private val getViewRect: KFunction<UTSPromise<DOMRect>>,
    private val cellWidth: Ref<Number>,
    private val cellHeight: ComputedRef<Number>,
    private val dateMatrix: Ref<UTSArray<UTSArray<DateCell>>>,
    private val selectDateCell: KFunction<Unit>
):
    Function1<UniPointerEvent, UTSPromise<Unit>>
{
    override operator fun invoke(event: UniPointerEvent): UTSPromise<Unit> {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_onTap_fn(this.getViewRect, this.cellWidth, this.cellHeight, this.dateMatrix, this.selectDateCell, event)
    }
}
