/*
 * A list-view node whose four fields are all optional and whose children nest further nodes;
 * __v_create wraps it in ClListViewItemReactiveObject with the given flags.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

open class ClListViewItem (
    open var label: String? = null,
    open var value: Any? = null,
    open var index: String? = null,
    open var children: UTSArray<ClListViewItem>? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ClListViewItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
