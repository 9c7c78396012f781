/*
 * Renders a controlled checkbox that keeps no state of its own. It shows activeIcon or
 * inactiveIcon through cl-icon according to modelValue, and a tap emits update:modelValue and
 * change with the opposite value, then click. The parent must write the new value back for the
 * icon to change.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

open class GenUniModulesCoolUiComponentsClCheckboxClCheckbox : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Boolean by `$props`
    open var activeIcon: String by `$props`
    open var inactiveIcon: String by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClCheckboxClCheckbox) -> Any? = fun(p): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                // Captured per render, so the emitted value is always the opposite of what is
                // currently shown.
                val on = p.modelValue
                return _cE("view", _uM("class" to clCls("cl-checkbox", if (on) "is-checked" else null, clPt(p.pt, "className")), "onClick" to fun() {
                    __ins.emit("update:modelValue", !on)
                    __ins.emit("change", !on)
                    __ins.emit("click")
                }), _uA(
                    _cV(resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass), _uM("name" to if (on) p.activeIcon else p.inactiveIcon, "pt" to (p.pt as? UTSJSONObject)?.get("icon")))
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null, "click" to null)
        /**
         * The defaults are plain text marks, used as the icon names unless they are overridden.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false), "activeIcon" to _uM("type" to "String", "default" to "[x]"), "inactiveIcon" to _uM("type" to "String", "default" to "[ ]"), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
