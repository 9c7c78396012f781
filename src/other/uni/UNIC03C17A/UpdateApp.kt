/*
 * Wraps the upgrade popup's updateApp function as a Function0. openSchemePromise is held through
 * an ObjectRef box, so the promise passed on is whatever the box holds at invoke time.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction

// Function reference to the upgrade popup's local updateApp function.
internal class UpdateApp(val checkStoreScheme: KFunction<UTSPromise<Boolean>>, val downloadPackage: KFunction<Unit>, val openSchemePromise: Ref.ObjectRef<UTSPromise<Boolean>>): Function0<Unit> {
    override fun invoke() {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_updateApp_fn`(checkStoreScheme, downloadPackage, openSchemePromise)
    }
}
