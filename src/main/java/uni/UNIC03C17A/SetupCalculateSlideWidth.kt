/*
 * Packs the bannerWidth and slideWidth refs with props into a no-argument callable that forwards
 * all three to gen_calculateSlideWidth_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

internal class SetupCalculateSlideWidth(private val bannerWidth: Ref<Number>, private val props: GenUniModulesCoolUiComponentsClBannerClBanner, private val slideWidth: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_calculateSlideWidth_fn(bannerWidth, props, slideWidth)
    }
}
