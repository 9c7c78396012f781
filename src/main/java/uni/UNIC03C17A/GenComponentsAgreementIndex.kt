/*
 * Renders a login agreement row: a checkbox, a hint sentence, and two links that open the
 * agreement and privacy documents in the webview page. The component keeps its own boolean copy of
 * the modelValue prop, and a watcher overwrites that copy whenever the parent passes a new value.
 * Checking the box or tapping the hint text flips the copy and emits update:modelValue, so a
 * parent using v-model stays in sync. A safe-bottom component is rendered after the row.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenComponentsAgreementIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Puts the package-level t into instance data. The template calls t with each source phrase to
     * get the displayed text.
     */
    override fun data(): Map<String, Any?> {
        return _uM<String, Any?>("t" to uni.UNIC03C17A.t)
    }
    @Suppress("UNCHECKED_CAST")
    open var modelValue: Boolean by `$props`
    open var t: Any? by `$data`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsAgreementIndex) -> Any? = fun(__props: GenComponentsAgreementIndex): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenComponentsAgreementIndex
            val _cache = __ins.renderCache
            // Starts from the prop's value at setup. Later prop changes arrive only through the
            // watcher below, and local toggles write here before the parent answers.
            val isAgreeInner = ref(__props.modelValue)
            // Copies parent changes of modelValue into the local value. It runs only when the prop
            // changes, so a local toggle stays in place until the parent passes a different value.
            watch(computed(fun(): Boolean {
                return __props.modelValue
            }
            ), fun(newV: Boolean) {
                isAgreeInner.value = newV
            }
            )
            // Forwards to the instance emitter. The only event this component declares is
            // update:modelValue.
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Every user-driven change passes through here, so the local value and the parent's
            // value stay equal. With v-model, the parent echoes the same value back, and the
            // watcher's write then changes nothing.
            val onChange = fun(v: Boolean) {
                isAgreeInner.value = v
                emit("update:modelValue", v)
            }
            // Tapping the hint text toggles the agreement
            val toggleAgree = fun() {
                // Example: if the local value is false, v becomes true and is written here.
                // onChange writes true again and emits update:modelValue with true.
                val v: Boolean = !isAgreeInner.value
                isAgreeInner.value = v
                onChange(v)
            }
            // Shared prefix for both document addresses. Each link appends its own page path to
            // it.
            val urls = "https://docs.example"
            // The document address and a title go into the query string of the webview route. The
            // webview page reads them from there.
            fun handleClickAgreement() {
                navigateTo(NavigateToOptions(url = "/pages/webview/index?url=" + urls + "/index/reso_usr.html&title=用户协议"))
            }
            fun handleClickPrivacy() {
                navigateTo(NavigateToOptions(url = "/pages/webview/index?url=" + urls + "/index/reso_index.html&title=隐私政策"))
            }
            // The render function runs again on each reactive change. The link texts are nested
            // inside the hint text, which toggles on tap. They use the stop modifier, so opening a
            // document does not also flip the agreement.
            return fun(): Any? {
                // Both child components are looked up on every render, not once during setup.
                val _component_cl_checkbox = resolveEasyComponent("cl-checkbox", GenUniModulesCoolUiComponentsClCheckboxClCheckboxClass)
                val _component_m_safe_bottom = resolveEasyComponent("m-safe-bottom", GenComponentsSafeBottomIndexClass)
                // Flag 64 marks the root fragment's children as stable in number and order. The
                // renderer then skips keyed diffing of the checkbox row and the safe-bottom
                // element.
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "flex-row items-center mt-5"), _uA(
                        _cV(_component_cl_checkbox, _uM(
                            "modelValue" to isAgreeInner.value,
                            "onUpdate:modelValue" to fun(v: Boolean) {
                                // This handler only writes the local value. The parent is told
                                // through the onChange handler passed just below, which also
                                // emits.
                                isAgreeInner.value = v
                            },
                            "value" to 1,
                            "activeIcon" to "icon-right1",
                            "inactiveIcon" to "icon-circle",
                            "onChange" to onChange,
                            "onClick" to withModifiers(fun() {}, _uA("stop")),
                            "pt" to object : UTSJSONObject() {
                                // Sent to the checkbox through its pt prop, so the icon gets an
                                // extra class name.
                                var icon = object : UTSJSONObject() {
                                    var className = "-important-text--bracket-start--hash-2BBEB3-bracket-end-"
                                }
                            }
                        ), null, 8, _uA("modelValue", "onUpdate:modelValue", "onClick")),
                        _cE("text", _uM(
                            "class" to _nC(_uA("text--bracket-start--hash-999-bracket-end- text--bracket-start-23rpx-bracket-end- row", _uM("dark-colon-text-surface-50" to unref(isDark)))),
                            "decode" to "",
                            "onClick" to toggleAgree
                        ), _uA(
                            _tD(unref(uni.UNIC03C17A.t)("未注册的手机号将自动创建为账号,已阅读并同意")),
                            _cE("text", _uM(
                                "class" to _nC(_uA("text--bracket-start--hash-2BBEB3-bracket-end- text--bracket-start-23rpx-bracket-end-", _uM("dark-colon-text-surface-50" to unref(isDark)))),
                                "onClick" to withModifiers(::handleClickAgreement, _uA("stop"))
                            ), "《" + _tD(unref(uni.UNIC03C17A.t)("用户协议")) + "》", 3),
                            _cE("text", _uM(
                                "class" to _nC(_uA("text--bracket-start--hash-999-bracket-end- text--bracket-start-23rpx-bracket-end-", _uM("dark-colon-text-surface-50" to unref(isDark))))
                            ), _tD(unref(uni.UNIC03C17A.t)("和")), 3),
                            _cE("text", _uM(
                                "decode" to "",
                                "class" to _nC(_uA("text--bracket-start--hash-2BBEB3-bracket-end- text--bracket-start-23rpx-bracket-end-", _uM("dark-colon-text-surface-50" to unref(isDark)))),
                                "onClick" to withModifiers(::handleClickPrivacy, _uA("stop"))
                            ), "《" + _tD(unref(uni.UNIC03C17A.t)("隐私政策")) + "》\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0", 3)
                        ), 2)
                    )),
                    _cV(_component_m_safe_bottom)
                ), 64)
            }
        }
        /**
         * Built once, on first access, by normalising the styles0 map. The getter behind styles0
         * creates a new map on each read, but the lazy delegate reads it only once.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Gives the checkbox row its side padding. It is the only scoped rule in this
                // component.
                return _uM("flex-row" to _pS(_uM("paddingLeft" to "28rpx", "paddingRight" to "56rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the single event that the emit helper above sends.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * If the parent omits modelValue, it is false, so the checkbox starts unchecked.
         * propsNeedCastKeys marks this key for casting to the declared Boolean type.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA("modelValue")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
