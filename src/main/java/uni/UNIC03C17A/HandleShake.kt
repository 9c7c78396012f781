/*
 * Pairs an element ref with a function reference and returns a callback that passes both to
 * gen_handleShake_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

val handleShake = fun(viewRef: Ref<UniElement>, handleClick: KFunction<Unit>): () -> Unit {
    return {
        gen_handleShake_fn(viewRef, handleClick)
    }
}
