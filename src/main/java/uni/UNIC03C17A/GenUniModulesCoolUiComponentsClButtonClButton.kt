/*
 * Renders a button as a view whose classes combine cl-button, a cl-button--<type> modifier when
 * type is non-empty, is-disabled while disabled or loading, and the pt className. Its children are
 * a loading text while loading, a cl-icon when icon is non-empty, and the default slot inside the
 * label text. A tap emits click only while the button is neither disabled nor loading.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

open class GenUniModulesCoolUiComponentsClButtonClButton : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var type: String by `$props`
    open var icon: String by `$props`
    open var disabled: Boolean by `$props`
    open var loading: Boolean by `$props`
    // Read with clPt under "className" for the root view and under "label", "className" for the
    // label text; it defaults to null.
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClButtonClButton) -> Any? = fun(p): Any? {
            val __ins = getCurrentInstance()!!
            return fun(): Any? {
                // off is computed again on each render, so the click handler built below checks
                // the flags as they stood when that render ran. For example, with loading true, a
                // tap emits nothing.
                val off = p.disabled || p.loading
                return _cE("view", _uM("class" to clCls("cl-button", if (p.type != "") "cl-button--" + p.type else null, if (off) "is-disabled" else null, clPt(p.pt, "className")), "onClick" to fun() {
                    if (!off) __ins.emit("click")
                }), _uA(
                    if (p.loading) _cE("text", _uM("class" to "cl-button__loading"), t("加载中")) else _cC("v-if", true),
                    if (p.icon != "") _cV(resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass), _uM("name" to p.icon)) else _cC("v-if", true),
                    _cE("text", _uM("class" to clCls("cl-button__label", clPt(p.pt, "label", "className"))), _uA(renderSlot(p.`$slots`, "default")))
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("click" to null)
        var props = _nP(_uM("type" to _uM("type" to "String", "default" to ""), "icon" to _uM("type" to "String", "default" to ""), "disabled" to _uM("type" to "Boolean", "default" to false), "loading" to _uM("type" to "Boolean", "default" to false), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("disabled", "loading")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
