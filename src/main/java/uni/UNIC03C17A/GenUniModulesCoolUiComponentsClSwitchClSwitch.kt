/*
 * Toggles a Boolean purely through its parent: each tap emits the negation of the current
 * modelValue, and the view shows a plain on or off marker.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

open class GenUniModulesCoolUiComponentsClSwitchClSwitch : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClSwitchClSwitch) -> Any? = fun(p): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                // on is read once per render, and the click handler closes over that value. If
                // modelValue is true, a tap emits false as update:modelValue and then as change.
                // Without a bound modelValue the switch never flips, because it stores nothing
                // itself.
                val on = p.modelValue
                return _cE("view", _uM("class" to clCls("cl-switch", if (on) "is-checked" else null), "onClick" to fun() {
                    __ins.emit("update:modelValue", !on)
                    __ins.emit("change", !on)
                }), _uA(_cE("text", null, if (on) "[on]" else "[off]")))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
