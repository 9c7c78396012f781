/*
 * A singleton no-argument callable that gets a UniPage from a static method on the upgrade popup
 * class.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniPage
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal object GetCurrentDialogPage: FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_getCurrentDialogPage_fn", "setup\$lambda\$32\$gen_getCurrentDialogPage_fn()Lio/dcloud/uniapp/runtime/UniPage;", 0), Function0<UniPage?> {
    /**
     * Narrows the nullable Function0 result to a non-null UniPage.
     */
    override fun invoke(): UniPage {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_getCurrentDialogPage_fn`()
    }
}
