/*
 * Holds a code in a reactive ref that starts empty; getCode resolves with an empty string and
 * neither reads nor updates that ref.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.wrapUTSPromise

open class Wx {
    open var code = ref<String>("")
    open fun getCode(): UTSPromise<String> {
        return wrapUTSPromise(suspend {
            return@wrapUTSPromise UTSPromise { resolve, reject ->
                resolve("")
            }
        })
    }
}
