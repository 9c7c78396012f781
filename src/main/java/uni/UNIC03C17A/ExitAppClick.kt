/*
 * Exposes a no-argument callback that runs gen_exitAppClick_fn each time it is invoked.
 */
package uni.UNIC03C17A

val exitAppClick: Function0<Unit> = {
    gen_exitAppClick_fn()
}
