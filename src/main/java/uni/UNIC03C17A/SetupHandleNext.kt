/*
 * Binds activeIndex and props for gen_handleNext_fn; the same Ref object is passed each time, so
 * any index it writes is seen by every holder of that ref.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

internal class SetupHandleNext(private val activeIndex: Ref<Number>, private val props: GenUniModulesCoolUiComponentsClBannerClBanner): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_handleNext_fn(activeIndex, props)
    }
}
