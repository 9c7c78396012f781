package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * One-argument callable that passes its JSON object straight to gen_getRefund_fn and returns that
 * promise as is.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal object GetRefund : FunctionReferenceImpl(
    1, Intrinsics.Kotlin::class.java, "gen_getRefund_fn",
    "setup\$lambda\$20\$gen_getRefund_fn(Lio/dcloud/uts/UTSJSONObject;)Lio/dcloud/uts/UTSPromise;", 0
), Function1<UTSJSONObject, UTSPromise<UTSJSONObject>> {
    override fun invoke(p0: UTSJSONObject): UTSPromise<UTSJSONObject> {
        return GenUniModulesUniPayXComponentsUniPayUniPay.`setup$lambda$20$gen_getRefund_fn`(p0)
    }
}
