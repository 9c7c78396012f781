/*
 * Bundles three no-argument callbacks, close, showLoading and hideLoading, into one event object;
 * __v_create wraps this instance in ClConfirmBeforeCloseEventReactiveObject.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class ClConfirmBeforeCloseEvent (
    open var close: () -> Unit,
    open var showLoading: () -> Unit,
    open var hideLoading: () -> Unit,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ClConfirmBeforeCloseEventReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
