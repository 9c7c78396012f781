/*
 * Holds the upgrade popup's download and install refs and a function returning a UniPage. On each
 * no-argument call it passes them to that popup's gen_closePopup_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

/**
 * FunctionReferenceImpl with arity 0, this name and this signature makes it a Function0 that also
 * reports itself as a KFunction. The signature's nine types follow the field order, so adding or
 * moving a field means changing the signature too.
 */
internal class ClosePopup(private val downloadSuccess: Ref<Boolean?>, private val downloading: Ref<Boolean?>, private val downLoadPercent: Ref<Number?>, private val downloadedSize: Ref<Number?>, private val packageFileSize: Ref<Number?>, private val tempFilePath: Ref<String?>, private val installing: Ref<Boolean?>, private val installed: Ref<Boolean?>, private val getCurrentDialogPage: KFunction<UniPage>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_closePopup_fn", "setup\$lambda\$32\$gen_closePopup_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lkotlin/reflect/KFunction;)V", 0), Function0<Unit> {
    override fun invoke() {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_closePopup_fn`(downloadSuccess, downloading, downLoadPercent, downloadedSize, packageFileSize, tempFilePath, installing, installed, getCurrentDialogPage)
    }
}
