/*
 * Shows one field of an enclosing cl-form. An optional head holds the label, with " *" appended
 * when required is true, and the tip, followed by the default slot and then the error text for
 * this item's prop. Setup finds the form once by walking up $parent links. Each render then reads
 * the form's exposed errors map, so a message appears after the form's validate and disappears
 * after clearValidate.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A field of a cl-form: its label and tip, the field, and the field's first failing rule message. */
open class GenUniModulesCoolUiComponentsClFormItemClFormItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var prop: String by `$props`
    open var label: String by `$props`
    open var tip: String by `$props`
    open var required: Boolean by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClFormItemClFormItem) -> Any? = fun(p): Any? {
            var form = p.`$parent`
            // Stops at the nearest cl-form ancestor. With none, form stays null and no error is
            // ever shown.
            while (form != null && form !is GenUniModulesCoolUiComponentsClFormClForm) form = form.`$parent`
            return fun(): Any? {
                // unref unwraps the form's exposed errors ref. Reading it during render ties this
                // item to that ref, so it re-renders when validate or clearValidate replaces the
                // map. A message shows only when the map holds a String under prop.
                val err = (unref(form?.`$exposed`?.get("errors")) as? Map<*, *>)?.get(p.prop) as? String
                return _cE("view", _uM("class" to clCls("cl-form-item", clPt(p.pt, "className"))), _uA(
                    if (p.label != "") _cE("view", _uM("class" to "cl-form-item__head"), _uA(
                        _cE("text", _uM("class" to clCls("cl-form-item__label", clPt(p.pt, "label", "className"))), p.label + if (p.required) " *" else ""),
                        if (p.tip != "") _cE("text", _uM("class" to "cl-form-item__tip"), p.tip) else _cC("v-if", true)
                    )) else _cC("v-if", true),
                    renderSlot(p.`$slots`, "default"),
                    if (err != null) _cE("text", _uM("class" to "cl-form-item__error"), err) else _cC("v-if", true)
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * prop, label and tip default to "", so with no label the whole head, tip included, is
         * left out.
         */
        var props = _nP(_uM("prop" to _uM("type" to "String", "default" to ""), "label" to _uM("type" to "String", "default" to ""), "tip" to _uM("type" to "String", "default" to ""), "required" to _uM("type" to "Boolean", "default" to false), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("required")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
