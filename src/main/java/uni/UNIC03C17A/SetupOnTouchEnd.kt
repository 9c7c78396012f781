/*
 * Bundles the touch state, the active index and three function references into one no-argument
 * callable that forwards them to gen_onTouchEnd_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1

/**
 * Touch state arrives in two kinds of holder: Vue Ref values and kotlin.jvm ObjectRef boxes, whose
 * element field is a plain mutable slot outside Vue's reactivity.
 */
internal class SetupOnTouchEnd(private val props: GenUniModulesCoolUiComponentsClBannerClBanner, private val isTouching: Ref<Boolean>, private val touchStartY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val touchHorizontal: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val isAnimating: Ref<Boolean>, private val slideOffset: Ref<Number>, private val initialOffset: Ref<Number>, private val touchStartTimestamp: Ref<Number>, private val activeIndex: Ref<Number>, private val getSlideWidth: KFunction1<Number, Number>, private val updateSlidePosition: KFunction0<Unit>, private val startAutoplay: KFunction0<Unit>): Function0<Unit> {
    override fun invoke() {
        // Several parameters share the type Ref<Number>, so swapping two of them would still
        // compile but feed the wrong values; the order here must match the function's signature.
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_onTouchEnd_fn(props, isTouching, touchStartY, touchHorizontal, isAnimating, slideOffset, initialOffset, touchStartTimestamp, activeIndex, getSlideWidth, updateSlidePosition, startAutoplay)
    }
}
