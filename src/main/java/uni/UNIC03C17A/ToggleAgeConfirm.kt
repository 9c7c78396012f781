/*
 * Returns a callback that forwards the isAgeConfirmed ref to gen_toggleAgeConfirm_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

val toggleAgeConfirm = fun(isAgeConfirmed: Ref<Boolean>): () -> Unit {
    return {
        gen_toggleAgeConfirm_fn(isAgeConfirmed)
    }
}
