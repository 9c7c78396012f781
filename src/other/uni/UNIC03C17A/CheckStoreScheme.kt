/*
 * Bundles the store list, a shared promise holder and a scheme-opening function into a no-argument
 * callable that returns UTSPromise<Boolean>. Each call is forwarded to a static method on the
 * upgrade popup class.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

internal class CheckStoreScheme(private val storeList: Ref<UTSArray<StoreListItem>>, private val openSchemePromise: kotlin.jvm.internal.Ref.ObjectRef<UTSPromise<Boolean>?>, private val openSchema: Function1<String, UTSPromise<Boolean>>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_checkStoreScheme_fn", "setup\$lambda\$32\$gen_checkStoreScheme_fn(Lio/dcloud/uniapp/vue/Ref;Lkotlin/jvm/internal/Ref\$ObjectRef;Lkotlin/jvm/functions/Function1;)Lio/dcloud/uts/UTSPromise;", 0), Function0<UTSPromise<Boolean>> {
    override fun invoke(): UTSPromise<Boolean> {
        // The promise holder is a mutable ObjectRef, so a value written into it stays visible to
        // every holder of that reference.
        return GenUniModulesUniUpgradeCenterAppPagesUniAppXUpgradePopup.`setup$lambda$32$gen_checkStoreScheme_fn`(storeList, openSchemePromise, openSchema)
    }
}
