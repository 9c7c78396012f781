/*
 * Declares a stateless avatar: one image element whose class, source and square size all come from
 * props.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

open class GenUniModulesCoolUiComponentsClAvatarClAvatar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var src: Any? by `$props`
    open var size: Any? by `$props`
    open var rounded: Boolean by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClAvatarClAvatar) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // clUnit converts the size once and the result is used for both width and height,
                // so the image is always square; the default size is 80.
                val s = clUnit(p.size)
                // A null src becomes an empty string; aspectFill fills the square and crops the
                // overflow, and rounded only adds the is-rounded class.
                return _cE("image", _uM("class" to clCls("cl-avatar", if (p.rounded) "is-rounded" else null, clPt(p.pt, "className")), "src" to (p.src ?: ""), "mode" to "aspectFill", "style" to _uM("width" to s, "height" to s)))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("src" to _uM("type" to "String", "default" to ""), "size" to _uM("default" to 80), "rounded" to _uM("type" to "Boolean", "default" to false), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("rounded")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
