/*
 * Declares a panel component with one untyped pt prop and no emits; its render function wraps the
 * default slot in a single view.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A rounded panel around its slot; pt gives it a className and a style. */
open class GenComponentsBoxIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenComponentsBoxIndex) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // clPt picks pt's className for the class list; a pt that is not a UTSJSONObject
                // gives no style.
                return _cE("view", _uM("class" to clCls("m-box", clPt(p.pt, "className")), "style" to (p.pt as? UTSJSONObject)?.get("style")), _uA(renderSlot(p.`$slots`, "default")))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
