/*
 * Returns a callback that forwards three boolean refs and one element ref to
 * gen_showServiceInfo_fn, keeping the parameter order.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref

val showServiceInfo = fun(visible: Ref<Boolean>, clickSend: Ref<Boolean>, isServiceShow: Ref<Boolean>, servicesInfo: Ref<UniElement>): () -> Unit {
    return {
        gen_showServiceInfo_fn(visible, clickSend, isServiceShow, servicesInfo)
    }
}
