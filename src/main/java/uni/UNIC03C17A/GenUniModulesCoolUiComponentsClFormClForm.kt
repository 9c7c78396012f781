/*
 * Holds a form's model and its per-field rules and checks them when asked. validate walks the
 * rules map and reads each field from the model through clField. It stores the first failing
 * rule's message per field in the errors ref. errors, validate and clearValidate are exposed so
 * that cl-form-items inside the form can read the messages, and clearValidate empties the map. The
 * rendered part only wraps the default slot in a cl-form view.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A field of the form's model: a JSON object's key or a class's property. */
internal fun clField(o: Any?, k: String): Any? = when (o) {
    // A null model gives null for every key, so every field counts as empty.
    null -> null
    is UTSJSONObject -> o[k]
    is kotlin.collections.Map<*, *> -> o[k]
    else -> o.javaClass.methods.find { it.name == "get" + k.replaceFirstChar { c -> c.uppercaseChar() } && it.parameterCount == 0 }?.invoke(o)
}

open class GenUniModulesCoolUiComponentsClFormClForm : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Any? by `$props`
    open var rules: Any? by `$props`
    /**
     * validate and clearValidate are read from $exposed on each access, so they work only after
     * setup has exposed them under these keys.
     */
    @Suppress("UNCHECKED_CAST")
    open val validate: (callback: (valid: Boolean, errors: UTSArray<ClFormValidateError>) -> Unit) -> Unit
        get() = `$exposed`["validate"] as (callback: (valid: Boolean, errors: UTSArray<ClFormValidateError>) -> Unit) -> Unit
    @Suppress("UNCHECKED_CAST")
    open val clearValidate: () -> Unit get() = `$exposed`["clearValidate"] as () -> Unit
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClFormClForm, SetupContext) -> Any? = fun(p, ctx): Any? {
            // Starts empty, so items show no message before the first validate.
            val errors = ref<Map<String, String>>(_uM())
            // Each prop's rules in order; the first that fails gives the prop's message.
            fun validate(cb: (valid: Boolean, errors: UTSArray<ClFormValidateError>) -> Unit) {
                val found = _uM<String, String>()
                val list = _uA<ClFormValidateError>()
                // If rules is not a Map, the loop sees an empty map and the callback gets valid
                // true with no errors. Keys must be Strings and each value a List of ClFormRule,
                // or the casts throw.
                for ((k, rs) in p.rules as? kotlin.collections.Map<*, *> ?: _uM<String, Any?>()) {
                    val v = clField(p.modelValue, k as String)
                    // Only null, "" and an empty list count as empty, so values such as 0 or false
                    // are checked against patterns.
                    val empty = v == null || v == "" || (v is List<*> && v.isEmpty())
                    // An empty value fails only a rule with required true. A non-empty value fails
                    // only a rule whose pattern test on its string form returns false, and rules
                    // without a pattern pass it.
                    val bad = (rs as List<*>).map { it as ClFormRule }.firstOrNull { r -> if (empty) r.required == true else r.pattern?.test(v.toString()) == false }
                    if (bad != null) {
                        // A rule without a message still records the field, with "" as its
                        // message.
                        found[k] = bad.message ?: ""
                        list.push(ClFormValidateError(field = k, message = bad.message ?: ""))
                    }
                }
                // The whole map is replaced after the loop, so a field that failed before but
                // passes now loses its message.
                errors.value = found
                // valid is true only when no field failed.
                cb(list.length == 0, list)
            }
            // "errors" (prop → message) is read by the form's cl-form-items.
            ctx.expose(_uM("validate" to ::validate, "clearValidate" to fun() { errors.value = _uM() }, "errors" to errors))
            return fun(): Any? {
                return _cE("view", _uM("class" to "cl-form"), _uA(renderSlot(p.`$slots`, "default")))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        var props = _nP(_uM("modelValue" to _uM("default" to null), "rules" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
