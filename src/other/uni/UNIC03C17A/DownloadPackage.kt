/*
 * Gathers what a package download is handed: the task box, the url, the progress and success refs,
 * and the close, complete, fail and abort-prompt functions. When invoked, it passes all thirteen
 * to gen_downloadPackage_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

/**
 * closePopup, downLoadComplete and downloadFail are typed KFunction<Unit>, which ClosePopup,
 * DownLoadComplete and DownloadFail instances satisfy because they extend FunctionReferenceImpl.
 * When those are built over the same refs, they all share one download state.
 */
internal class DownloadPackage(private val downloadTask: kotlin.jvm.internal.Ref.ObjectRef<DownloadTask?>, private val url: Ref<String>, private val downloading: Ref<Boolean?>, private val needNotificationProgress: ComputedRef<Boolean?>, private val closePopup: KFunction<Unit>, private val tempFilePath: Ref<String?>, private val downLoadComplete: KFunction<Unit>, private val downloadFail: KFunction<Unit>, private val downLoadPercent: Ref<Number?>, private val downloadedSize: Ref<Number?>, private val packageFileSize: Ref<Number?>, private val downloadSuccess: Ref<Boolean?>, private val askAbortDownload: KFunction<Unit>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_downloadPackage_fn", "setup\$lambda\$32\$gen_downloadPackage_fn(Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComputedRef;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;)V", 0), Function0<Unit> {
    override fun invoke() {
        // The thirteen arguments go in the order of the signature string, with the ObjectRef first
        // and then url.
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_downloadPackage_fn`(downloadTask, url, downloading, needNotificationProgress, closePopup, tempFilePath, downLoadComplete, downloadFail, downLoadPercent, downloadedSize, packageFileSize, downloadSuccess, askAbortDownload)
    }
}
