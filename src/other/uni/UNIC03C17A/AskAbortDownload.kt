/*
 * Wraps the captured download task, notification setting and close callback into a no-argument
 * callable that passes them to a static method on the upgrade popup class.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

internal class AskAbortDownload(private val downloadTask: Ref.ObjectRef<DownloadTask?>, private val needNotificationProgress: ComputedRef<Boolean?>, private val closePopup: KFunction<Unit>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_askAbortDownload_fn", "setup\$lambda\$32\$gen_askAbortDownload_fn(Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/ComputedRef;Lkotlin/reflect/KFunction;)V", 0), Function0<Unit> {
    override fun invoke() {
        // The task sits in a shared Ref.ObjectRef, so the callee sees whatever was last stored
        // there, including null.
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_askAbortDownload_fn`(downloadTask, needNotificationProgress, closePopup)
    }
}
