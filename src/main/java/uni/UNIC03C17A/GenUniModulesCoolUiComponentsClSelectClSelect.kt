/*
 * Implements a select as a popup list with a pending choice. open copies the current modelValue
 * into picked, stores an optional callback and shows the popup. Option taps change only picked and
 * emit changing. confirm hides the popup and publishes picked through update:modelValue, change
 * and the stored callback. close, the cancel button and closing the inner cl-popup all hide the
 * list without publishing anything, so modelValue keeps its old value.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A popup list of options. A tap picks one (changing); confirm (or the tap itself without a confirm button) applies it. */
open class GenUniModulesCoolUiComponentsClSelectClSelect : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: Any? by `$props`
    open var options: UTSArray<ClSelectOption> by `$props`
    open var title: String by `$props`
    open var showTrigger: Boolean by `$props`
    open var showCancel: Boolean by `$props`
    open var showConfirm: Boolean by `$props`
    open var pt: Any? by `$props`
    @Suppress("UNCHECKED_CAST")
    open val open: (cb: ((value: Any?) -> Unit)?) -> Unit get() = `$exposed`["open"] as (((Any?) -> Unit)?) -> Unit
    @Suppress("UNCHECKED_CAST")
    open val close: () -> Unit get() = `$exposed`["close"] as () -> Unit
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClSelectClSelect, SetupContext) -> Any? = fun(p, ctx): Any? {
            val __ins = getCurrentInstance()!!
            // visible drives the inner cl-popup, picked is the pending choice, and done is the
            // callback of the latest open call.
            val visible = ref(false)
            val picked = ref<Any?>(null)
            var done: ((Any?) -> Unit)? = null
            // Each open resets picked to modelValue, which drops an earlier unconfirmed tap. It
            // also replaces done, so open(null) clears a previous callback.
            val open = fun(cb: ((Any?) -> Unit)?) {
                picked.value = p.modelValue
                done = cb
                visible.value = true
            }
            // Hiding here emits nothing, which is what makes cancel leave modelValue unchanged.
            val close = fun() { visible.value = false }
            // The popup is hidden before the events fire. The callback runs last with the same
            // value the events carried.
            val confirm = fun() {
                close()
                __ins.emit("update:modelValue", picked.value)
                __ins.emit("change", picked.value)
                done?.invoke(picked.value)
            }
            // The trigger text calls open(null), so only code that calls the exposed open directly
            // can get a callback.
            ctx.expose(_uM("open" to open, "close" to close))
            return fun(): Any? {
                val button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                // btn builds a cl-button with the given type and a default slot that holds only
                // the text.
                fun btn(text: String, cls: String, tap: () -> Unit) = _cV(button, _uM("type" to cls, "onClick" to tap), _uM("default" to withSlotCtx(fun(): UTSArray<Any> { return _uA(text) }), "_" to 1))
                // The trigger label is the label of the first option whose value equals
                // modelValue, or "" when none matches or modelValue is null. The popup's own
                // update:modelValue only sets visible, so a mask tap hides the list without
                // confirming.
                return _cE("view", _uM("class" to "cl-select"), _uA(
                    if (p.showTrigger) _cE("text", _uM("class" to "cl-select__trigger", "onClick" to fun() { open(null) }), p.options.find { it.value == p.modelValue }?.label ?: "") else _cC("v-if", true),
                    _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(v: Boolean) { visible.value = v }, "title" to p.title, "pt" to (p.pt as? UTSJSONObject)?.get("popup")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // An option is marked is-active by comparison with picked, not with
                        // modelValue, so the highlight follows taps before they are confirmed.
                        return _uA(
                            _cE("view", _uM("class" to "cl-select__options"), p.options.map { o ->
                                _cE("text", _uM("class" to clCls("cl-select__option", if (o.value == picked.value) "is-active" else null), "onClick" to fun() {
                                    // picked is set before changing fires, so a listener that
                                    // calls back into the component sees the new pending value.
                                    picked.value = o.value
                                    __ins.emit("changing", o.value)
                                    // Without a confirm button a tap is final: with showConfirm
                                    // false, tapping an option emits changing, then
                                    // update:modelValue and change, and closes the list.
                                    if (!p.showConfirm) confirm()
                                }), o.label)
                            }),
                            if (p.showCancel) btn(t("取消"), "info", close) else _cC("v-if", true),
                            if (p.showConfirm) btn(t("确定"), "primary", confirm) else _cC("v-if", true)
                        )
                    }), "_" to 1))
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "changing" to null, "change" to null)
        /**
         * options defaults through a factory, so each instance gets its own empty array.
         */
        var props = _nP(_uM("modelValue" to _uM("default" to null), "options" to _uM("type" to "Array", "default" to fun(): UTSArray<ClSelectOption> { return _uA() }), "title" to _uM("type" to "String", "default" to ""), "showTrigger" to _uM("type" to "Boolean", "default" to true), "showCancel" to _uM("type" to "Boolean", "default" to true), "showConfirm" to _uM("type" to "Boolean", "default" to true), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("showTrigger", "showCancel", "showConfirm")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
