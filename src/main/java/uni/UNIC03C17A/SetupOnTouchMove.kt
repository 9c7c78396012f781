/*
 * Turns gen_onTouchMove_fn into a handler taking one UniTouchEvent, with props and the
 * touch-tracking refs and boxes bound here.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

internal class SetupOnTouchMove(private val props: GenUniModulesCoolUiComponentsClBannerClBanner, private val isTouching: Ref<Boolean>, private val touchStartPoint: Ref<Number>, private val touchHorizontal: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val touchStartY: kotlin.jvm.internal.Ref.ObjectRef<Number>, private val slideOffset: Ref<Number>, private val initialOffset: Ref<Number>): Function1<UniTouchEvent, Unit> {
    override fun invoke(p0: UniTouchEvent) {
        // The event goes last; the bound state before it keeps the constructor's order, which
        // mixes Ref<Number> and ObjectRef<Number> holders of the same value type.
        return GenUniModulesCoolUiComponentsClBannerClBanner.gen_onTouchMove_fn(props, isTouching, touchStartPoint, touchHorizontal, touchStartY, slideOffset, initialOffset, p0)
    }
}
