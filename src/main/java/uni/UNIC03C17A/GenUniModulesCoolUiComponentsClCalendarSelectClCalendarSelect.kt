/*
 * Edits a date through a popup rather than a picker. Tapping the shown value copies it into draft,
 * clears any earlier error and opens a cl-popup that holds an input, an optional error line and a
 * confirm button. Both the input's confirm and the button call confirm, which either sets error
 * and keeps the popup open, or closes it and emits update:modelValue and change with the typed
 * date. The value itself is never stored here; it is always read back from modelValue.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A date field: shows the date (or the placeholder); a tap opens a popup to type a YYYY-MM-DD date between start and end. */
open class GenUniModulesCoolUiComponentsClCalendarSelectClCalendarSelect : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: String? by `$props`
    open var placeholder: String by `$props`
    // start and end are compared as strings and are both inclusive; an empty string means that
    // side has no limit.
    open var start: String by `$props`
    open var end: String by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClCalendarSelectClCalendarSelect) -> Any? = fun(p): Any? {
            val __ins = getCurrentInstance()!!
            val visible = ref(false)
            val draft = ref("")
            val error = ref("")
            val confirm = fun() {
                // Surrounding spaces are dropped before checking, and the trimmed text is what
                // gets emitted.
                val d = draft.value.trim()
                // The regex checks only the shape; LocalDate.parse then rejects impossible days,
                // such as a thirteenth month, so only a real calendar date passes.
                val real = Regex("\\d{4}-\\d{2}-\\d{2}").matches(d) && runCatching { java.time.LocalDate.parse(d) }.isSuccess
                // String order matches date order because both sides are zero-padded YYYY-MM-DD.
                // For example, with start "y-03-01", the draft "y-02-28" is refused.
                if (!real || (p.start != "" && d < p.start) || (p.end != "" && d > p.end)) {
                    // The message shows the bounds even when one or both are empty.
                    error.value = t("日期无效") + " (" + p.start + " ~ " + p.end + ")"
                    return
                }
                // Only a valid date reaches this point, so an invalid attempt leaves the popup
                // open with its error shown.
                visible.value = false
                __ins.emit("update:modelValue", d)
                __ins.emit("change", d)
            }
            return fun(): Any? {
                val v = p.modelValue ?: ""
                return _cE("view", _uM("class" to "cl-calendar-select"), _uA(
                    _cE("text", _uM("class" to "cl-calendar-select__value", "onClick" to fun() {
                        // Each opening starts from the current value and discards any draft from a
                        // previous attempt.
                        draft.value = v
                        error.value = ""
                        visible.value = true
                    }), if (v != "") v else p.placeholder),
                    _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(b: Boolean) { visible.value = b }, "title" to p.placeholder), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("input", _uM("class" to "cl-calendar-select__input", "value" to draft.value, "placeholder" to "YYYY-MM-DD", "onInput" to fun(e: UniInputEvent) { draft.value = e.detail.value }, "onConfirm" to confirm)),
                            if (error.value != "") _cE("text", _uM("class" to "cl-calendar-select__error"), error.value) else _cC("v-if", true),
                            _cV(resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass), _uM("type" to "primary", "onClick" to confirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(t("确定")) }), "_" to 1))
                        )
                    }), "_" to 1))
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null)
        var props = _nP(_uM("modelValue" to _uM("type" to "String", "default" to ""), "placeholder" to _uM("type" to "String", "default" to ""), "start" to _uM("type" to "String", "default" to ""), "end" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
