/*
 * Wraps a cl-select in custom mode as a theme picker with no trigger, cancel or confirm buttons,
 * offering dark, light and auto. A parent first calls the exposed open(), which loads the saved
 * choice from storage key "themeColor" into active and opens the select. Picking an option runs
 * onChanging, which applies the theme, saves the choice, applies the device theme for auto, and
 * emits "change". The popup header's border class is chosen from isDark on each render.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.getDeviceInfo
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniGetDeviceInfo.GetDeviceInfoResult

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesProfileComponentsTheme : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var t by `$data`
    /**
     * Reads and writes go through $exposed, so this returns the function registered by __expose in
     * setup, and assigning it replaces that exposed entry.
     */
    open var open: () -> Unit
        get() {
            return unref(`$exposed`["open"]) as () -> Unit
        }
        set(value) {
            setRefValue(`$exposed`, "open", value)
        }
    open var close: () -> Unit
        get() {
            return unref(`$exposed`["close"]) as () -> Unit
        }
        set(value) {
            setRefValue(`$exposed`, "close", value)
        }
    @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
    companion object {
        var setup = fun GenPagesProfileComponentsTheme.(__ctx: SetupContext): Any? {
            val __expose = __ctx.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileComponentsTheme
            val _cache = __ins.renderCache
            val ui = useUi()
            val themeOptions = _uA(
                ClSelectOption("深色模式", "dark"),
                ClSelectOption("浅色模式", "light"),
                ClSelectOption("跟随系统", "auto")
            )
            val selectRef = ref<GenUniModulesCoolUiComponentsClSelectClSelect?>(null)
            val active = ref<String>("")
            fun gen_open_fn() {
                // A string must already be stored under "themeColor", because the cast to a
                // non-null String fails on any other value.
                val theme: String = storage.get("themeColor") as String
                active.value = theme
                // Requires the cl-select to be mounted so that selectRef is bound; calling open()
                // before the first render throws here.
                // This callback shows a loading indicator around setTheme, separately from the
                // onChanging handler passed to the template.
                selectRef.value!!.open(fun(value: Any?){
                    ui.showLoading(t("切换中"))
                    setTheme(value as String)
                    ui.hideLoading()
                }
                )
            }
            val open = ::gen_open_fn
            fun gen_close_fn() {
                // Like open, this needs the template ref to be bound, so it only works after the
                // select has mounted.
                selectRef.value!!.close()
            }
            val close = ::gen_close_fn
            // Sets active first so the select shows the new choice, then applies and saves it.
            fun gen_onChanging_fn(value: String) {
                active.value = value
                setTheme(value)
                storage.set("themeColor", value, 0)
                // Storage keeps "auto" so that reopening the picker highlights "auto", while the
                // theme actually applied is replaced by the device's osTheme, for example "dark"
                // on a phone set to dark mode.
                if (value == "auto") {
                    val deviceInfo: GetDeviceInfoResult = getDeviceInfo(null)
                    setTheme(deviceInfo.osTheme as String)
                }
                // Fires only after the theme is applied and saved, so "change" listeners see the
                // new state.
                __ins.emit("change", value)
            }
            val onChanging = ::gen_onChanging_fn
            // These entries are what the open and close properties of the class read back.
            __expose(_uM("open" to open, "close" to close))
            return fun(): Any? {
                val _component_ClSelect = resolveEasyComponent("cl-select", GenUniModulesCoolUiComponentsClSelectClSelectClass)
                // A two-way binding: active supplies modelValue, and the update handler writes the
                // select's new value back into active.
                return _cV(_component_ClSelect, _uM("ref_key" to "selectRef", "ref" to selectRef, "modelValue" to active.value, "onUpdate:modelValue" to fun(`$event`: String){
                    active.value = `$event`
                }
                , "options" to themeOptions, "show-trigger" to false, "title" to unref(uni.UNIC03C17A.t)("选择外观"), "onChanging" to onChanging, "show-cancel" to false, "show-confirm" to false, "mode" to "custom", "pt" to object : UTSJSONObject() {
                    var popup = object : UTSJSONObject() {
                        var header = object : UTSJSONObject() {
                            // Light mode gets the white-border header variant and dark mode the
                            // plain border class.
                            var className = if (!unref(isDark)) {
                                "cl-popup__header_white-border-bottom"
                            } else {
                                "cl-popup__header_border-bottom"
                            }
                        }
                    }
                }), null, 8, _uA(
                    "modelValue",
                    "onUpdate:modelValue",
                    "title",
                    "pt"
                ))
            }
        }
        ;
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * "change" is the only declared event, and only onChanging emits it.
         */
        var emits: Map<String, Any?> = _uM("change" to null)
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
    /**
     * Placing t in data is what makes the t property of the class resolve through $data to the
     * shared translate function.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
}
