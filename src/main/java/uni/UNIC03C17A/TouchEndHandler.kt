/*
 * No-argument touch-end callback that passes the stored touch state and the resize-end and
 * bounds-adjust functions on to gen_onTouchEnd_fn.
 */
package uni.UNIC03C17A

import kotlin.reflect.KFunction

internal class TouchEndHandler: Function0<Unit> {
    private var touch: TouchState
    private var onResizeEnd: KFunction<Unit>
    private var adjustBounds: KFunction<Unit>
    constructor(touch: TouchState, onResizeEnd: KFunction<Unit>, adjustBounds: KFunction<Unit>) {
        this.touch = touch
        this.onResizeEnd = onResizeEnd
        this.adjustBounds = adjustBounds
    }
    override fun invoke() {
        GenUniModulesCoolUiComponentsClCropperClCropper.gen_onTouchEnd_fn(touch, onResizeEnd, adjustBounds)
    }
}
