/*
 * Binds the component proxy, the bannerWidth ref and two function references into a no-argument
 * callable for gen_getRect_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import kotlin.reflect.KFunction0

/**
 * The two function references are passed without being called, so gen_getRect_fn decides whether
 * and when they run.
 */
internal class SetupGetRect(private val proxy: VueComponent, private val bannerWidth: Ref<Number>, private val calculateSlideWidth: KFunction0<Unit>, private val updateSlidePosition: KFunction0<Unit>): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_getRect_fn(proxy, bannerWidth, calculateSlideWidth, updateSlidePosition)
    }
}
