/*
 * Forwards the download state refs, the button-text ref, the task box and the notification flag to
 * gen_downloadFail_fn on each no-argument call.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * The signature string names eight parameters, Ref six times, then ObjectRef and ComputedRef, in
 * the same order as the fields. The call below must keep that order.
 */
internal class DownloadFail(private val downloadSuccess: Ref<Boolean?>, private val downloading: Ref<Boolean?>, private val downLoadPercent: Ref<Number?>, private val downloadedSize: Ref<Number?>, private val packageFileSize: Ref<Number?>, private val downLoadBtnText: Ref<String?>, private val downloadTask: kotlin.jvm.internal.Ref.ObjectRef<DownloadTask?>, private val needNotificationProgress: ComputedRef<Boolean?>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_downloadFail_fn", "setup\$lambda\$32\$gen_downloadFail_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/ComputedRef;)V", 0), Function0<Unit> {
    override fun invoke() {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_downloadFail_fn`(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downLoadBtnText, downloadTask, needNotificationProgress)
    }
}
