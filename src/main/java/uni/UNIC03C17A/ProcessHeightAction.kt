/*
 * Callback that hands the scroll-height ref to the pay page's height handler when invoked.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

internal class ProcessHeightAction(private val scrollHeight: Ref<Number>) : () -> Unit {
    override fun invoke() {
        GenPagesPayIndex.gen_processHeight_fn(scrollHeight)
    }
}
