/*
 * Adapts gen_getSlideWidth_fn into a one-argument function: props and bannerWidth are fixed here,
 * and the caller's Number goes in as the last argument.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

internal class SetupGetSlideWidth(private val props: GenUniModulesCoolUiComponentsClBannerClBanner, private val bannerWidth: Ref<Number>): Function1<Number, Number> {
    override fun invoke(p0: Number): Number {
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_getSlideWidth_fn(props, bannerWidth, p0)
    }
}
