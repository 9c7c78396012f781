/*
 * Lets the user change their mobile number: it takes a number and a verification code, asks the
 * server to send the code, then on submit logs in with both, writes the number into the user's
 * profile and goes back. The setup function keeps the form data, the countdown and the interval
 * handle in refs. The send-code handler, the submit path and the render function all share these
 * refs, and the render function reads them again on every render. Submission runs only after the
 * form component's validate callback reports the form valid against the rules map, so the rule
 * keys must match the form items' prop names. The constructor registers page hooks that keep the
 * title matched to the locale and pass scroll offsets on.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.currentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.IUTSObject
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.setInterval
import io.dcloud.uts.clearInterval
import io.dcloud.uts.dec
import io.dcloud.uts.compareTo
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesProfileUpdatePhone : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Every scroll event's scrollTop is passed to scroller.emit, so listeners outside this
        // page can follow this page's scroll position.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        // The title is refreshed each time the page is shown.
        onPageShow(fun() {
            updateTitle()
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions) {
            // The watcher is created inside onLoad, so a language change while the page stays open
            // also refreshes the title, not only the next show.
            watch(locale, fun() {
                updateTitle()
            }
            )
        }
        , __ins)
    }
    /**
     * Reads and writes go through the `$data` map under the key "t", so the value seen here is
     * whatever data() seeded or a later assignment stored.
     */
    open var t: Any?
        get() {
            return tDelegate["t"]
        }
        set(value) {
            tDelegate["t"] = value
        }
    private val tDelegate: Map<String, Any?> = `$data`
    /**
     * Seeds "t" with the module-level t, which makes the translation function reachable from the
     * page's data.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        /**
         * Runs once per page instance and returns the render closure. Every ref and handler
         * declared here is captured by that closure and lives as long as the page.
         */
        var setup: (__props: GenPagesProfileUpdatePhone) -> Any? = fun(__props: GenPagesProfileUpdatePhone): Any? {
            // The non-null assertion requires setup to run while a component instance is being set
            // up; otherwise it throws.
            val __ins = currentInstance!!
            val _ctx = __ins.proxy as GenPagesProfileUpdatePhone
            val _cache = __ins.renderCache
            // The form starts with all three fields empty. The render function writes the fields
            // back through the onUpdate:modelValue handlers.
            val formData = ref(LoginForm("", "", ""))
            // Seconds left before another code may be requested. Zero means the button is enabled
            // and a request is allowed.
            val countdown = ref<Number>(0)
            // Holds the setInterval handle so that the tick can clear its own interval.
            var timer = ref<Number>(0)
            val store = useStore()
            val user = store.user
            // Ticks once per second and stops the timer when the countdown reaches zero
            val startCountdown = fun(){
                // Worked example: the value starts at 60, and the 60th tick, about a minute later,
                // brings it to 0 and clears the interval.
                countdown.value = 60
                timer.value = setInterval(fun(){
                    --countdown.value
                    if (countdown.value <= 0) {
                        clearInterval(timer.value)
                    }
                }
                , 1000)
            }
            // The checks run in order: an empty account shows a toast, then a running countdown
            // returns silently, then the request is sent. Only emptiness is checked here; the
            // number's format is checked by the rules only on submit.
            val handleClickGetCode = fun(): UTSPromise<Unit> { return wrapUTSPromise(suspend suspend@{
                if (formData.value.account == "") {
                    showToast(ShowToastOptions(title = t("请输入手机号"), icon = "none"))
                    return@suspend
                }
                // This silent return ignores repeated taps, so a second interval is not started
                // while one is already running.
                if (countdown.value > 0) {
                    return@suspend
                }
                try {
                    // Sends the account together with a type of 0.
                    val res = getCodeFetch(object : UTSJSONObject() {
                        var account = formData.value.account
                        var type: Number = 0
                    }
                    ).await()
                    // A null result shows no toast and starts no countdown, so the user can retry
                    // at once. A thrown error shows the failure toast instead, and the countdown
                    // also does not start.
                    if (res != null) {
                        // The requestId is stored on the form data, so the later login call
                        // carries it along when formData is merged into the payload.
                        formData.value.requestId = res.requestId
                        showToast(ShowToastOptions(title = "验证码发送成功", icon = "success"))
                        startCountdown()
                    }
                }
                 catch (e: Throwable) {
                    showToast(ShowToastOptions(title = "验证码发送失败", icon = "none"))
                }
            }
            ) }
            // formRef is bound to the cl-form below. validate and clearValidate act on the form
            // through that reference.
            val form = useForm()
            val formRef = form.formRef
            val validate = form.validate
            val clearValidate = form.clearValidate
            // The account is required and must match the pattern: 11 digits, with 1 first and 3 to
            // 9 second. Example: 13812345678 passes, 12812345678 fails. The code only has to be
            // present.
            val rules = Map<String, UTSArray<ClFormRule>>(_uA(_uA("account", _uA<ClFormRule>(ClFormRule(required = true, message = t("手机号不能为空")), ClFormRule(message = t("手机号格式不正确"), pattern = UTSRegExp("^1[3-9]\\d{9}$", "")))), _uA("code", _uA<ClFormRule>(
                ClFormRule(required = true, message = t("验证码不能为空"))
            ))))
            // The login payload starts as an empty object, then formData's fields are copied in,
            // then vCode and type. Later sources override earlier ones, so vCode repeats the code
            // under another key. Each step awaits the one before, so the profile is only updated
            // after login finishes.
            val submit = fun(): UTSPromise<Unit> { return wrapUTSPromise(suspend {
                login(UTSJSONObject.assign(UTSJSONObject(), formData.value, object : UTSJSONObject() {
                    var vCode = formData.value.code
                    var type: Number = 0
                }
                )).await()
                // Merges the current user info, or an empty object when it is null, with mobileNo.
                // The other profile fields are sent back unchanged and only mobileNo is replaced.
                user.update(UTSJSONObject.assign(UTSJSONObject(), (user.info.value ?: UTSJSONObject()) as IUTSObject, object : UTSJSONObject() {
                    var mobileNo = formData.value.account
                }
                )).await()
                // The user is read again, so the account page shows the new number.
                user.get().await()
                showToast(ShowToastOptions(title = t("手机号修改成功"), icon = "success"))
                // Leaves the page after the success toast.
                router.back()
            }
            ) }
            // submit runs only when the validate callback reports valid. The error list is ignored
            // here.
            val handleSubmit = fun() {
                validate(fun(valid: Boolean, _: UTSArray<ClFormValidateError>) {
                    if (valid) {
                        submit()
                    }
                }
)
            }
            // The render function builds a cl-page holding the nav bar, the form with two items,
            // and the submit button. Reactive reads such as formData and countdown make it render
            // again.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_cl_form_item = resolveEasyComponent("cl-form-item", GenUniModulesCoolUiComponentsClFormItemClFormItemClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_form = resolveEasyComponent("cl-form", GenUniModulesCoolUiComponentsClFormClFormClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "p-3"), _uA(
                            _cV(_component_profile_nav, _uM("title" to "修改手机号")),
                            _cV(_component_cl_form, _uM("ref_key" to "formRef", "ref" to formRef, "modelValue" to formData.value, "onUpdate:modelValue" to fun(`$event`: LoginForm){
                                formData.value = `$event`
                            }
                            , "rules" to unref(rules)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cV(_component_cl_form_item, _uM("prop" to "account", "required" to "", "pt" to object : UTSJSONObject() {
                                        var className = "-important-mb-3"
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_input, _uM("border" to false, "pt" to object : UTSJSONObject() {
                                                var className = "-important-h--bracket-start-125rpx-bracket-end- -important-rounded-xl mt-2"
                                            }, "placeholder" to unref(t)("请输入手机号"), "modelValue" to formData.value.account, "onUpdate:modelValue" to fun(`$event`: String){
                                                formData.value.account = `$event`
                                            }
                                            , "placeholderClass" to "textColor"), _uM("prepend" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cV(_component_cl_text, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                                        // A fixed "+86" prefix. The arrow icon beside it has
                                                        // no click handler here.
                                                        return _uA("+86")
                                                    }
                                                    ), "_" to 1)),
                                                    _cV(_component_cl_icon, _uM("name" to "arrow-down-s-fill", "pt" to object : UTSJSONObject() {
                                                        var className = "mr-3"
                                                    })),
                                                    _cE("view", _uM("class" to "w--bracket-start-1rpx-bracket-end- h--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-E5E5E5-bracket-end- mr-3"))
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "placeholder",
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        )
                                    }
                                    ), "_" to 1)),
                                    _cV(_component_cl_form_item, _uM("prop" to "code", "required" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_input, _uM("border" to false, "pt" to object : UTSJSONObject() {
                                                var className = "-important-h--bracket-start-125rpx-bracket-end- -important-rounded-xl"
                                            }, "placeholder" to unref(t)("请输入验证码"), "modelValue" to formData.value.code, "onUpdate:modelValue" to fun(`$event`: String){
                                                formData.value.code = `$event`
                                            }
                                            , "placeholderClass" to "textColor"), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _cE("view", _uM("class" to "w--bracket-start-1rpx-bracket-end- h--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-E5E5E5-bracket-end- ml-3")),
                                                    _cV(_component_cl_button, _uM("text" to "", "disabled" to (countdown.value > 0), "onClick" to handleClickGetCode), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                        return _uA(
                                                            _tD(if (countdown.value > 0) {
                                                                // Example: when countdown is 42, the label is "42s"
                                                                // followed by the translated retry text; at 0 it
                                                                // goes back to the get-code label.
                                                                countdown.value.toString(10) + "s" + unref(t)("后重试")
                                                            }
                                                             else {
                                                                unref(t)("获取验证码")
                                                            }
                                                            )
                                                        )
                                                    }
                                                    ), "_" to 1), 8, _uA(
                                                        "disabled"
                                                    ))
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "placeholder",
                                                "modelValue",
                                                "onUpdate:modelValue"
                                            ))
                                        )
                                    }
                                    ), "_" to 1))
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "modelValue",
                                "onUpdate:modelValue",
                                "rules"
                            )),
                            _cV(_component_cl_button, _uM("size" to "large", "type" to "primary", "pt" to object : UTSJSONObject() {
                                var className = "h--bracket-start-114rpx-bracket-end- mt-5"
                            }, "onClick" to handleSubmit), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                                return _uA(
                                    _tD(unref(t)("确定"))
                                )
                            }
                            ), "_" to 1))
                        ))
                    )
                }
                ), "_" to 1))
            }
        }
        ;
        /**
         * Built on first access: this page's styles0 is merged with the app-wide GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The "textColor" class, a light grey, is used as placeholderClass by both inputs.
                return _uM("textColor" to _pS(_uM("color" to "#cccccc")))
            }
        /**
         * The page declares no props, emits, injections or local components. Its children are
         * resolved by name inside the render function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
