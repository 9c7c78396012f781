/*
 * Keeps the internal instance so that the Number given to invoke reaches gen_handleSlideClick_fn
 * together with it.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance

internal class SetupHandleSlideClick(private val ins: ComponentInternalInstance): Function1<Number, Unit> {
    override fun invoke(p0: Number) {
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_handleSlideClick_fn(ins, p0)
    }
}
