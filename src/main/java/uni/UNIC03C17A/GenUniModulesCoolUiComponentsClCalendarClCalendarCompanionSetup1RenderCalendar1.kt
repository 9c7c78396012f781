package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction

/**
 * Wraps the render step as a callable with no arguments. It holds the Ref and ComputedRef objects,
 * not their values, so each call passes the state as it is then.
 */
internal class GenUniModulesCoolUiComponentsClCalendarClCalendarCompanionSetup1RenderCalendar1 (private val viewRef: Ref<UniElement>, private val getViewRect: KFunction<UTSPromise<DOMRect>>, private val cellWidth: Ref<Number>, private val dateMatrix: Ref<UTSArray<UTSArray<DateCell>>>, private val cellHeight: ComputedRef<Number>, private val cellGap: ComputedRef<Number>, private val bgSelectedColor: ComputedRef<String>, private val bgRangeColor: ComputedRef<String>, private val getCellTextColor: KFunction<String>, private val fontSize: ComputedRef<Number>): () -> UTSPromise<Unit> {
    override fun invoke(): UTSPromise<Unit> {
        // Arguments are positional; their order must match the parameters of
        // setupLambda__31_GenRenderCalendarFn.
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.setupLambda__31_GenRenderCalendarFn(viewRef, getViewRect, cellWidth, dateMatrix, cellHeight, cellGap, bgSelectedColor, bgRangeColor, getCellTextColor, fontSize);
    }
}
