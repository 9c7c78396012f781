/*
 * Renders one list row in a fixed order. The image comes first when image is non-empty, then the
 * label text, then the default slot inside a content view, and last a ">" text when arrow is true.
 * pt can add classes to the row and to the label. The row keeps no state and emits nothing.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A row: optional image, the label, the default slot (its value) and an arrow. */
open class GenUniModulesCoolUiComponentsClListItemClListItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var label: String by `$props`
    open var image: String by `$props`
    open var arrow: Boolean by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClListItemClListItem) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // The image and arrow are dropped by condition, not hidden, so the label and
                // content always keep their order.
                return _cE("view", _uM("class" to clCls("cl-list-item", clPt(p.pt, "className"))), _uA(
                    if (p.image != "") _cE("image", _uM("class" to "cl-list-item__image", "src" to p.image)) else _cC("v-if", true),
                    _cE("text", _uM("class" to clCls("cl-list-item__label", clPt(p.pt, "label", "className"))), p.label),
                    _cE("view", _uM("class" to "cl-list-item__content"), _uA(renderSlot(p.`$slots`, "default"))),
                    if (p.arrow) _cE("text", _uM("class" to "cl-list-item__arrow"), ">") else _cC("v-if", true)
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * label and image default to "" and arrow to false, so a bare row shows only its label and
         * slot.
         */
        var props = _nP(_uM("label" to _uM("type" to "String", "default" to ""), "image" to _uM("type" to "String", "default" to ""), "arrow" to _uM("type" to "Boolean", "default" to false), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("arrow")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
