package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

// Function reference to the upgrade popup's local jumpToAppStore function.
internal class JumpToAppStore(val openSchema: (schema: String) -> UTSPromise<Boolean>, val url: Ref<String>): Function0<Unit> {
    /**
     * Takes no arguments; the captured openSchema and url are passed on unchanged at each call.
     */
    override fun invoke() {
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_jumpToAppStore_fn`(openSchema, url)
    }
}
