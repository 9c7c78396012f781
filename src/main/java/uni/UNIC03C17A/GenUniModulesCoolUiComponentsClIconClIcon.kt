/*
 * Renders an icon as one text node whose content is the name prop. Its class is cl-icon plus any
 * className from pt, and its inline color and fontSize come from color and size.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** An icon-font glyph, shown here by its name (e.g. "icon-email"). */
open class GenUniModulesCoolUiComponentsClIconClIcon : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var name: String by `$props`
    open var size: Any? by `$props`
    open var color: String by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClIconClIcon) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // size goes through clUnit before becoming fontSize, and color is passed as given,
                // even when it is the default "".
                return _cE("text", _uM("class" to clCls("cl-icon", clPt(p.pt, "className")), "style" to _uM("color" to p.color, "fontSize" to clUnit(p.size))), p.name)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * size and pt have no declared type, so any value is accepted, defaulting to null; name
         * and color default to "".
         */
        var props = _nP(_uM("name" to _uM("type" to "String", "default" to ""), "size" to _uM("default" to null), "color" to _uM("type" to "String", "default" to ""), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
