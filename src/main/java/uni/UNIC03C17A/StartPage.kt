/*
 * Unlike the other wrappers, returns a one-argument callback: the Boolean it receives is passed to
 * gen_startPage_fn last, after all the captured values.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref

val startPage = fun(isAgeConfirmed: Ref<Boolean>, isServiceShow: Ref<Boolean>, showEmail: Ref<Boolean>, animateFun: kotlin.jvm.internal.Ref.ObjectRef<Function0<Unit>>, animate: () -> Unit, viewRef: Ref<UniElement>, emailBoxRef: Ref<UniElement>, rafId: Ref<Number>): (args: Boolean) -> Unit {
    // animateFun is a mutable holder, so a function stored in it stays visible to every later call
    // that shares it.
    return { args: Boolean ->
        gen_startPage_fn(isAgeConfirmed, isServiceShow, showEmail, animateFun, animate, viewRef, emailBoxRef, rafId, args)
    }
}
