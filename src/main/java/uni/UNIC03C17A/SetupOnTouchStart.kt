/*
 * Binds the start-of-touch state and the clearAutoplay reference into a handler taking one
 * UniTouchEvent, so a touch can be forwarded to gen_onTouchStart_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction0

/**
 * clearAutoplay is a reference handed over uncalled, and touchStartY and touchHorizontal are
 * ObjectRef boxes rather than reactive refs.
 */
internal class SetupOnTouchStart(private val props: GenUniModulesCoolUiComponentsClBannerClBanner, private val isTouching: Ref<Boolean>, private val clearAutoplay: KFunction0<Unit>, private val isAnimating: Ref<Boolean>, private val touchStartPoint: Ref<Number>, private val touchStartY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val touchHorizontal: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val touchStartTimestamp: Ref<Number>, private val initialOffset: Ref<Number>, private val slideOffset: Ref<Number>): Function1<UniTouchEvent, Unit> {
    override fun invoke(p0: UniTouchEvent) {
        // As in the other touch wrappers, the event is appended after all the bound state.
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_onTouchStart_fn(props, isTouching, clearAutoplay, isAnimating, touchStartPoint, touchStartY, touchHorizontal, touchStartTimestamp, initialOffset, slideOffset, p0)
    }
}
