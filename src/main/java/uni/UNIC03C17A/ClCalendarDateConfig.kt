/*
 * Describes one calendar date entry with optional top and bottom text, a disabled flag and a
 * color; __v_create hands the runtime a reactive wrapper built over this instance.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ClCalendarDateConfig (
    @JsonNotNull
    open var date: String,
    open var topText: String? = null,
    open var bottomText: String? = null,
    open var disabled: Boolean? = null,
    open var color: String? = null,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ClCalendarDateConfigReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
