/*
 * Wraps a native textarea as a controlled input. Each input event emits the new text as
 * update:modelValue and then passes the raw event on as input. focus, blur, confirm and
 * keyboardheightchange are forwarded under the same names. The word-limit counter is computed from
 * modelValue, not from the native field, so it advances only when the parent writes the emitted
 * text back.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

open class GenUniModulesCoolUiComponentsClTextareaClTextarea : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: String by `$props`
    open var placeholder: String by `$props`
    open var maxlength: Number by `$props`
    open var showWordLimit: Boolean by `$props`
    open var autofocus: Boolean by `$props`
    open var confirmType: String by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClTextareaClTextarea) -> Any? = fun(p): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                // The counter reads "3/140" for modelValue "abc" with the default maxlength of
                // 140. The maxlength value itself is passed to the native textarea.
                return _cE("view", _uM("class" to clCls("cl-textarea", clPt(p.pt, "className"))), _uA(
                    _cE("textarea", _uM("class" to clCls("cl-textarea__inner", clPt(p.pt, "inner", "className")), "value" to p.modelValue, "placeholder" to p.placeholder, "maxlength" to p.maxlength, "focus" to p.autofocus, "confirm-type" to p.confirmType,
                        "onInput" to fun(e: UniInputEvent) {
                            // update:modelValue gets only the text, while input gets the whole
                            // event; the text is emitted first.
                            __ins.emit("update:modelValue", e.detail.value)
                            __ins.emit("input", e)
                        },
                        "onFocus" to fun() { __ins.emit("focus") }, "onBlur" to fun() { __ins.emit("blur") }, "onConfirm" to fun() { __ins.emit("confirm") },
                        "onKeyboardheightchange" to fun(e: Any?) { __ins.emit("keyboardheightchange", e) })),
                    if (p.showWordLimit) _cE("text", _uM("class" to "cl-textarea__limit"), "${p.modelValue.length}/${p.maxlength}") else _cC("v-if", true)
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "input" to null, "focus" to null, "blur" to null, "confirm" to null, "keyboardheightchange" to null)
        /**
         * The word limit is on by default, autofocus is off, and the keyboard's confirm key type
         * defaults to "done".
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "String", "default" to ""), "placeholder" to _uM("type" to "String", "default" to ""), "maxlength" to _uM("type" to "Number", "default" to 140), "showWordLimit" to _uM("type" to "Boolean", "default" to true), "autofocus" to _uM("type" to "Boolean", "default" to false), "confirmType" to _uM("type" to "String", "default" to "done"), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("showWordLimit", "autofocus")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
