/*
 * Zero-argument callback that passes its stored host string to the pay page's agreement handler.
 */
package uni.UNIC03C17A

internal class ClickAgreementAction(private val host: String) : () -> Unit {
    override fun invoke() {
        GenPagesPayIndex.gen_handleClickAgreement_fn(host)
    }
}
