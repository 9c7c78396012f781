/*
 * Builds a callback that passes the given host string to gen_handleClickAgreement_fn on each call.
 */
package uni.UNIC03C17A

val handleClickAgreement = fun(host: String): () -> Unit {
    return {
        gen_handleClickAgreement_fn(host)
    }
}
