/*
 * Bundles the calendar's view, size, colour and date refs with its rect and text-colour functions
 * into a no-argument callable. Each call forwards them all to renderCalendar and returns that
 * promise.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * The refs themselves are held, not their values, so each call sees whatever they contain at that
 * moment.
 */
internal class RenderCalendarRef (private val viewRef: Ref<UniElement>, private val getViewRect: KFunction<UTSPromise<DOMRect>>, private val cellWidth: Ref<Number>, private val dateMatrix: Ref<UTSArray<UTSArray<DateCell>>>, private val cellHeight: ComputedRef<Number>, private val cellGap: ComputedRef<Number>, private val bgSelectedColor: ComputedRef<String>, private val bgRangeColor: ComputedRef<String>, private val getCellTextColor: KFunction<String>, private val fontSize: ComputedRef<Number>): () -> UTSPromise<Unit> {
    /**
     * The callee's promise is returned as is, so a rejection reaches whoever awaits this call.
     */
    override fun invoke(): UTSPromise<Unit> {
        // Arguments are positional; their order must match the parameters of
        // gen_renderCalendar_fn.
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_renderCalendar_fn(viewRef, getViewRect, cellWidth, dateMatrix, cellHeight, cellGap, bgSelectedColor, bgRangeColor, getCellTextColor, fontSize);
    }
}
