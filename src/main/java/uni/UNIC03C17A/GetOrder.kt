/*
 * Wraps gen_getOrder_fn as a callable object, passing the JSON argument straight through and
 * returning that promise.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

internal object GetOrder : Function1<UTSJSONObject, UTSPromise<UTSJSONObject>> {
    override fun invoke(p0: UTSJSONObject): UTSPromise<UTSJSONObject> {
        return GenUniModulesUniPayXComponentsUniPayUniPay.gen_getOrder_fn(p0)
    }
}
