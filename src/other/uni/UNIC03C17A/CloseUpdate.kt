/*
 * Captures the downloading flag, the notification-progress setting and two callbacks as a
 * no-argument function that forwards to a static method on the upgrade popup class.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

internal class CloseUpdate(private val downloading: Ref<Boolean?>, private val needNotificationProgress: ComputedRef<Boolean?>, private val askAbortDownload: KFunction<Unit>, private val closePopup: KFunction<Unit>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_closeUpdate_fn", "setup\$lambda\$32\$gen_closeUpdate_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComputedRef;Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;)V", 0), Function0<Unit> {
    override fun invoke() {
        // Both KFunction arguments are passed on without being called, so the callee decides
        // whether either runs.
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_closeUpdate_fn`(downloading, needNotificationProgress, askAbortDownload, closePopup)
    }
}
