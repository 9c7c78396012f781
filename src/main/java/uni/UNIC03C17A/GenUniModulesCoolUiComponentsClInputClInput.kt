/*
 * Wraps a native input between the prepend and append slots and works as a v-model text field. The
 * input shows modelValue, and each input event emits update:modelValue with the new text, then the
 * raw event as input. Focus, blur and confirm are forwarded as events with no payload. The value
 * is owned by the parent, and the component keeps no state of its own.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

open class GenUniModulesCoolUiComponentsClInputClInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: String by `$props`
    open var placeholder: String by `$props`
    open var type: String by `$props`
    open var maxlength: Number by `$props`
    // Bound to the input's focus attribute, not to a separate autofocus attribute.
    open var autofocus: Boolean by `$props`
    open var confirmType: String by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClInputClInput) -> Any? = fun(p): Any? {
            // Taken during setup, where getCurrentInstance is available, because the handlers
            // below run later and emit through it.
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                return _cE("view", _uM("class" to clCls("cl-input", clPt(p.pt, "className"))), _uA(
                    renderSlot(p.`$slots`, "prepend"),
                    _cE("input", _uM("class" to clCls("cl-input__inner", clPt(p.pt, "inner", "className")), "value" to p.modelValue, "placeholder" to p.placeholder, "type" to p.type, "maxlength" to p.maxlength, "focus" to p.autofocus, "confirm-type" to p.confirmType,
                        "onInput" to fun(e: UniInputEvent) {
                            // e.detail.value is the input's current text. It is emitted for
                            // v-model before the raw event, so listeners of either see the same
                            // text.
                            __ins.emit("update:modelValue", e.detail.value)
                            __ins.emit("input", e)
                        },
                        "onFocus" to fun() { __ins.emit("focus") }, "onBlur" to fun() { __ins.emit("blur") }, "onConfirm" to fun() { __ins.emit("confirm") })),
                    renderSlot(p.`$slots`, "append")
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "input" to null, "focus" to null, "blur" to null, "confirm" to null)
        /**
         * maxlength defaults to 140, type to "text" and confirmType to "done".
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "String", "default" to ""), "placeholder" to _uM("type" to "String", "default" to ""), "type" to _uM("type" to "String", "default" to "text"), "maxlength" to _uM("type" to "Number", "default" to 140), "autofocus" to _uM("type" to "Boolean", "default" to false), "confirmType" to _uM("type" to "String", "default" to "done"), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("autofocus")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
