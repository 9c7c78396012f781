/*
 * Wraps the upgrade popup's show function as a Function1, so it can be passed around together with
 * the popup state refs it needs.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import kotlin.reflect.KFunction

// Function reference to the upgrade popup's local show function.
internal class ShowUpgradeResult(val requiredKey: UTSArray<String>, val closePopup: KFunction<Unit>, val title: Ref<String>, val url: Ref<String>, val contents: Ref<String>, val isMandatory: Ref<Boolean>, val platform: Ref<UTSArray<String>>, val version: Ref<String>, val storeList: Ref<UTSArray<StoreListItem>>): Function1<UniUpgradeCenterResult, Unit> {
    override fun invoke(result: UniUpgradeCenterResult) {
        // Passes every captured value, plus the incoming result, to the popup's static show
        // implementation.
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_show_fn`(requiredKey, closePopup, title, url, contents, isMandatory, platform, version, storeList, result)
    }
}
