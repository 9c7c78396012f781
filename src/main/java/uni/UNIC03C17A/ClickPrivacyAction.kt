/*
 * Zero-argument callback that passes its stored host string to the pay page's privacy handler.
 */
package uni.UNIC03C17A

internal class ClickPrivacyAction(private val host: String) : () -> Unit {
    override fun invoke() {
        GenPagesPayIndex.gen_handleClickPrivacy_fn(host)
    }
}
