/*
 * Binds the user and several reactive refs into a no-argument callback that forwards all of them,
 * unchanged and in order, to gen_handleClick_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref

/**
 * Refs are captured as objects rather than read, so the callback sees their current values when it
 * runs.
 */
val handleClick = fun(value: Ref<Number>, user: User, pageRef: Ref<UniElement>, visible: Ref<Boolean>, clickSend: Ref<Boolean>, emailSendRef: Ref<UniElement>, emailSendBoxRef: Ref<UniElement>, isEmailSend: Ref<Boolean>): () -> Unit {
    return {
        gen_handleClick_fn(value, user, pageRef, visible, clickSend, emailSendRef, emailSendBoxRef, isEmailSend)
    }
}
