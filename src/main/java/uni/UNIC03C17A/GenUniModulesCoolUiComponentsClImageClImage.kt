/*
 * Renders a single image element with no state or events. Its class combines cl-image with pt's
 * className and inner className, src and mode come from the props, and width and height go into an
 * inline style.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

open class GenUniModulesCoolUiComponentsClImageClImage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var src: Any? by `$props`
    open var mode: String by `$props`
    open var width: Any? by `$props`
    open var height: Any? by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClImageClImage) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // A null src is passed as "", and width and height each go through clUnit.
                return _cE("image", _uM("class" to clCls("cl-image", clPt(p.pt, "className"), clPt(p.pt, "inner", "className")), "src" to (p.src ?: ""), "mode" to p.mode, "style" to _uM("width" to clUnit(p.width), "height" to clUnit(p.height))))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * mode defaults to aspectFill. width and height have no declared type and default to null.
         */
        var props = _nP(_uM("src" to _uM("type" to "String", "default" to ""), "mode" to _uM("type" to "String", "default" to "aspectFill"), "width" to _uM("default" to null), "height" to _uM("default" to null), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
