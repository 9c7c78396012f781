/*
 * Captures two boolean refs into a callback that hands both to gen_handleClickShowEmail_fn in the
 * same order.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

val handleClickShowEmail = fun(isServiceShow: Ref<Boolean>, visible: Ref<Boolean>): () -> Unit {
    return {
        gen_handleClickShowEmail_fn(isServiceShow, visible)
    }
}
