/*
 * Binds props, autoplay timer, index and touch or animation flags into a no-argument callable that
 * calls gen_startAutoplay_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction0

/**
 * autoplayTimer is the ObjectRef box that SetupClearAutoplay also accepts, so the timer value
 * crosses between these callables only when both are built with the same box.
 */
internal class SetupStartAutoplay(private val props: GenUniModulesCoolUiComponentsClBannerClBanner, private val clearAutoplay: KFunction0<Unit>, private val isTouching: Ref<Boolean>, private val isAnimating: Ref<Boolean>, private val autoplayTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val activeIndex: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_startAutoplay_fn(props, clearAutoplay, isTouching, isAnimating, autoplayTimer, activeIndex)
    }
}
