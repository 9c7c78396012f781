/*
 * Declares a language picker built on cl-popup. A local visible ref opens and closes the popup,
 * and parents drive it through the exposed open and close. Each tap writes the chosen code into
 * the shared locale ref, then closes the popup and emits the code.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A popup of the app's languages (open()); a tap sets the locale and emits change(code). */
open class GenComponentsLocaleSetIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    companion object {
        var setup: (GenComponentsLocaleSetIndex, SetupContext) -> Any? = fun(p, ctx): Any? {
            val __ins = getCurrentInstance()!!
            val visible = ref(false)
            // Each entry is a [code, label] pair: the code is written to locale and emitted, and
            // the label is what the user sees.
            val languages = _uA(_uA("zh-cn", "简体中文"), _uA("en", "English"))
            ctx.expose(_uM("open" to fun() { visible.value = true }, "close" to fun() { visible.value = false }))
            return fun(): Any? {
                // The update handler writes back false when the popup closes itself, keeping
                // visible in step with the popup.
                return _cV(resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass), _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(v: Boolean) { visible.value = v }, "title" to t("语言")), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cE("view", _uM("class" to "m-locale-set"), languages.map { l ->
                        _cE("text", _uM("class" to clCls("m-locale-set__item", if (l[0] == locale.value) "is-active" else null), "onClick" to fun() {
                            locale.value = l[0]
                            visible.value = false
                            __ins.emit("change", l[0])
                        }), l[1])
                    }))
                }), "_" to 1))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("change" to null)
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
