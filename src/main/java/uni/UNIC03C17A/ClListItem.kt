/*
 * Holds one list entry with four required strings and an optional idx; __v_create wraps this
 * instance in a ClListItemReactiveObject carrying the given readonly, shallow and skip flags.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ClListItem (
    @JsonNotNull open var label: String,
    @JsonNotNull open var path: String,
    @JsonNotNull open var icon: String,
    @JsonNotNull open var darkIcon: String,
    open var idx: Number? = null
) : UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ClListItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
