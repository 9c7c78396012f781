/*
 * Holds the settings of one animated property as plain data: start and end values, unit, current
 * value, progress and the property's name.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

// 定义属性动画参数
open class AnimationAttribute(
    @JsonNotNull
    open var fromValue: String,
    @JsonNotNull
    open var toValue: String,
    @JsonNotNull
    open var unit: String,
    @JsonNotNull
    open var currentValue: String,
    @JsonNotNull
    open var progress: Number,
    @JsonNotNull
    open var propertyName: String
): UTSReactiveObject() {
    /**
     * Returns a wrapper around this same instance, not a copy, so writes made through the wrapper
     * change these fields.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AnimationAttributeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
