/*
 * Wraps the upgrade popup's install routine as a no-argument function: each invoke passes the four
 * Ref holders captured at construction, in the same order, to that static method, so it reads and
 * writes their current values.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class InstallPackage(private val installing: Ref<Boolean?>, private val tempFilePath: Ref<String?>, private val isMandatory: Ref<Boolean?>, private val installed: Ref<Boolean?>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_installPackage_fn", "setup\$lambda\$32\$gen_installPackage_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/Ref;)V", 0), Function0<Unit> {
    override fun invoke() {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_installPackage_fn`(installing, tempFilePath, isMandatory, installed)
    }
}
