/*
 * Bundles banner width, the position timer box, index, props and offset into a no-argument
 * callable forwarding to gen_updateSlidePosition_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

/**
 * positionUpdateTimer is a kotlin.jvm ObjectRef, so whatever the function stores there stays in
 * the box between calls.
 */
internal class SetupUpdateSlidePosition(private val bannerWidth: Ref<Number>, private val positionUpdateTimer: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val activeIndex: Ref<Number>, private val props: GenUniModulesCoolUiComponentsClBannerClBanner, private val slideOffset: Ref<Number>): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_updateSlidePosition_fn(bannerWidth, positionUpdateTimer, activeIndex, props, slideOffset)
    }
}
