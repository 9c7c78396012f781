/*
 * Carries the download state refs, the task holder, the notification flag, an install function and
 * the mandatory flag, and passes them to gen_downLoadComplete_fn each time it is invoked with no
 * arguments.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import uts.sdk.modules.DCloudUniNetwork.DownloadTask
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

/**
 * downloadTask is an ObjectRef box, so the task it holds can be replaced or cleared and every
 * holder of the same box sees the change. The Ref and ComputedRef fields are shared objects in the
 * same way.
 */
internal class DownLoadComplete(private val downloadSuccess: Ref<Boolean?>, private val downloading: Ref<Boolean?>, private val downLoadPercent: Ref<Number?>, private val downloadedSize: Ref<Number?>, private val packageFileSize: Ref<Number?>, private val downloadTask: kotlin.jvm.internal.Ref.ObjectRef<DownloadTask?>, private val needNotificationProgress: ComputedRef<Boolean?>, private val installPackage: KFunction<Unit>, private val isMandatory: Ref<Boolean?>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_downLoadComplete_fn", "setup\$lambda\$32\$gen_downLoadComplete_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lio/dcloud/uniapp/vue/ComputedRef;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;)V", 0), Function0<Unit> {
    override fun invoke() {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_downLoadComplete_fn`(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, downloadTask, needNotificationProgress, installPackage, isMandatory)
    }
}
