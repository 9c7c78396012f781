/*
 * Draws a modal layer made of a mask and an inner panel, with an optional header holding a title
 * and a close mark. It renders only while the parent's modelValue is true. The popup keeps no
 * visibility state of its own. Closing only emits update:modelValue with false and then close, so
 * the popup disappears only when the parent writes that value back. The pt prop supplies extra
 * class names for the root, the inner panel and the header through clPt.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** Shows its slot only while modelValue is true, over a mask; the mask and the close control close it. */
open class GenUniModulesCoolUiComponentsClPopupClPopup : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    open var direction: String by `$props`
    open var title: String by `$props`
    open var showHeader: Boolean by `$props`
    open var showClose: Boolean by `$props`
    open var maskClosable: Boolean by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClPopupClPopup) -> Any? = fun(p): Any? {
            // The instance is captured during setup because close runs later from click handlers,
            // where getCurrentInstance would no longer point at this component.
            val __ins = getCurrentInstance()!!
            // The order is update:modelValue first, then close; a parent that does not bind
            // modelValue gets both events, but the popup stays open.
            val close = fun() {
                __ins.emit("update:modelValue", false)
                __ins.emit("close")
            }
            return fun(): Any? {
                // While hidden, only a comment placeholder is returned, so the mask, panel and
                // slot content are all out of the tree and the slot is created anew on each
                // opening.
                if (!p.modelValue) return _cC("v-if", true)
                // With direction "bottom" and no pt, the class is "cl-popup cl-popup--bottom";
                // clCls drops the empty string that clPt returns.
                return _cE("view", _uM("class" to clCls("cl-popup", "cl-popup--" + p.direction, clPt(p.pt, "className"))), _uA(
                    _cE("view", _uM("class" to "cl-popup__mask", "onClick" to fun() { if (p.maskClosable) close() })),
                    _cE("view", _uM("class" to clCls("cl-popup__inner", clPt(p.pt, "inner", "className"))), _uA(
                        if (p.showHeader) _cE("view", _uM("class" to clCls("cl-popup__header", clPt(p.pt, "header", "className"))), _uA(
                            _cE("text", _uM("class" to "cl-popup__title"), p.title),
                            if (p.showClose) _cE("text", _uM("class" to "cl-popup__close", "onClick" to close), "×") else _cC("v-if", true)
                        )) else _cC("v-if", true),
                        renderSlot(p.`$slots`, "default")
                    ))
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "close" to null)
        /**
         * pt has no declared type, so any value is accepted, and clPt yields "" for every path it
         * cannot follow.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "direction" to _uM("type" to "String", "default" to "bottom"), "title" to _uM("type" to "String", "default" to ""), "showHeader" to _uM("type" to "Boolean", "default" to true), "showClose" to _uM("type" to "Boolean", "default" to true), "maskClosable" to _uM("type" to "Boolean", "default" to true), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue", "showHeader", "showClose", "maskClosable")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
