/*
 * Holds the autoplayTimer box and forwards it to gen_clearAutoplay_fn on every invoke.
 */
package uni.UNIC03C17A

import kotlin.jvm.internal.Ref

internal class SetupClearAutoplay(private val autoplayTimer: Ref.ObjectRef<Number>): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_clearAutoplay_fn(autoplayTimer)
    }
}
