/*
 * Wraps the visible ref in a callback that forwards it to gen_handleClickConfirm_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

val handleClickConfirm = fun(visible: Ref<Boolean>): () -> Unit {
    return {
        gen_handleClickConfirm_fn(visible)
    }
}
