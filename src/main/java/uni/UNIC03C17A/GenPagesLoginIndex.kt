/*
 * Builds the SMS login page, which takes a phone number and a verification code and submits them
 * for login. The companion `setup` creates the reactive state (form data, agreement flag,
 * countdown, autofocus flag) and returns a render function that draws the form, the code button,
 * the alternative-login row and the agreement component. The "get code" handler requests a code
 * and stores the returned request id in the form data. It then starts a 60-second countdown that
 * blocks repeat requests and drives the button label. Submitting checks the agreement flag first,
 * then runs form validation against `rules`, and only on success sends the merged login payload.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Page class whose render tree and logic come from the companion `setup`; the constructor only
 * wires page lifecycle hooks.
 */
open class GenPagesLoginIndex : io.dcloud.uniapp.framework.Page {
    @Suppress("USELESS_CAST")
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Passes every scroll offset on to `scroller`, so anything listening there gets this
        // page's scrollTop.
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }
        , __ins)
        // The title is refreshed each time the page is shown, and also whenever `locale` changes
        // (watch registered below), so it follows a language switch made while the page is open.
        onPageShow(fun() {
            updateTitle()
        }, __ins)
        // The locale watch is registered once, at load, not on every show, so showing the page
        // repeatedly does not stack watchers.
        onLoad(fun(_: OnLoadOptions) {
            watch(locale, fun() {
                updateTitle()
            }
            )
        }, __ins)
    }
    /**
     * Backed by the component `$data`, so it reads whatever `data()` put under the key "t".
     */
    open var t: Any? by `$data`
    /**
     * Puts the package-level `t` into page data under "t", which is what the property above reads.
     */
    override fun data(): Map<String, Any> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        /**
         * Runs once per page instance; everything declared here is closed over by the handlers and
         * the returned render function, which Vue calls again on each reactive change.
         */
        var setup: (GenPagesLoginIndex) -> Any? = fun(__props: GenPagesLoginIndex): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesLoginIndex
            val _cache = __ins.renderCache
            // Set to true after a code is sent; the code input binds it both as `autofocus` and as
            // its `key`, so the change remounts the input and the new instance takes focus.
            val codeAutoFocus = ref(false)
            // All fields start empty; `account` and `code` are edited through the inputs, and
            // `requestId` is filled in from the code response.
            val formData = ref(LoginForm("", "", ""))
            val isAgree = ref(false)
            // `formRef` is bound as the cl-form ref in the render below, which is what lets
            // `validate` reach the form's fields.
            val form = useForm()
            val formRef = form.formRef
            val validate = form.validate
            val clearValidate = form.clearValidate
            // Holds the id returned by `setInterval` so the tick can stop its own interval.
            val timer = ref<Number>(0)
            // Seconds left before another code may be requested; any value above 0 blocks
            // `handleClickGetCode` and switches the button to grey countdown text.
            val countdown = ref<Number>(0)
            // Keys match the `prop` values of the two form items. The phone pattern takes exactly
            // 11 digits starting with 1 and a second digit from 3 to 9, e.g. "13812345678" passes
            // and "12812345678" fails. Messages are passed through `t` once, here, at setup time.
            val rules = Map<String, UTSArray<ClFormRule>>(_uA(
                _uA(
                    "account",
                    _uA(
                        ClFormRule(
                            required = true,
                            message = t("手机号不能为空")
                        ),
                        ClFormRule(
                            pattern = UTSRegExp("^1[3-9]\\d{9}$", ""),
                            message = t("手机号格式不正确")
                        )
                    )
                ),
                _uA(
                    "code",
                    _uA(
                        ClFormRule(
                            required = true,
                            message = t("验证码不能为空")
                        )
                    )
                )
            ))
            // Ticks once per second. Starting from 60, the 60th tick brings the value to 0 and
            // clears the interval, so the label goes 60s, 59s, … and then returns to the get-code
            // text.
            val startCountdown = fun(){
                countdown.value = 60
                timer.value = setInterval(fun(){
                    countdown.value--
                    if (countdown.value <= 0) {
                        clearInterval(timer.value)
                    }
                }
                , 1000)
            }
            // The agreement check comes before validation, so with the box unchecked only the
            // toast appears and no field errors are shown.
            val handleSubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend suspend@{
                    if (!isAgree.value) {
                        showToast(ShowToastOptions(
                            title = t("请先同意用户协议和隐私政策"),
                            icon = "none"
                        ))
                        return@suspend
                    }
                    // The per-field error list is ignored here; the form item components display
                    // it. Nothing happens when `valid` is false.
                    validate { valid: Boolean, _field: UTSArray<ClFormValidateError> ->
                        if (valid) {
                            // Copies every form field into a fresh object, then adds `vCode` (same
                            // value as `code`) and `type` 0. This means `requestId`, stored by the
                            // code request, is sent along with the login.
                            loginFetch(UTSJSONObject.assign(UTSJSONObject(), formData.value, object : UTSJSONObject() {
                                var vCode = formData.value.code
                                var type: Number = 0
                            }))
                        }
                    }
                }
                )
            }
            // The guards run in order: empty phone, then no agreement, then an active countdown.
            // The last one returns silently, so taps during the countdown neither show a toast nor
            // send a request.
            val handleClickGetCode = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend suspend@{
                    if (formData.value.account == "") {
                        showToast(ShowToastOptions(
                            title = t("请输入手机号"),
                            icon = "none"
                        ))
                        return@suspend
                    }
                    if (!isAgree.value) {
                        showToast(ShowToastOptions(
                            title = t("请先同意用户协议和隐私政策"),
                            icon = "none"
                        ))
                        return@suspend
                    }
                    if (countdown.value > 0) {
                        return@suspend
                    }
                    try {
                        // The account is sent with `type` 0, the same type value the login payload
                        // uses.
                        val res = await(getCodeFetch(object : UTSJSONObject() {
                            var account = formData.value.account
                            var type: Number = 0
                        }) as UTSPromise<CodeResponse?>)
                        // A null response leaves state unchanged: no toast, no autofocus and no
                        // countdown, so the user can tap again at once.
                        if (res != null) {
                            // Kept on the form data so `handleSubmit` includes it in the login
                            // payload.
                            formData.value.requestId = res.requestId
                            showToast(ShowToastOptions(
                                title = t("验证码发送成功"),
                                icon = "success"
                            ))
                            codeAutoFocus.value = true
                            startCountdown()
                        }
                    }
                     catch (e: Throwable) {
                        // Shows the thrown message through `t`, falling back to a fixed text when
                        // the message is null; the countdown is not started in this branch.
                        showToast(ShowToastOptions(
                            title = t(e.message ?: "系统异常"),
                            icon = "none"
                        ))
                    }
                }
                )
            }
            // Hands `router.push` the email login page with type "redirectTo"; bound to the email
            // icon in the alternative-login row.
            val handleClickEmail = fun(){
                router.push(PushOptions(
                    url = "/pages/login/email",
                    type = "redirectTo"
                ))
            }
            // Same call shape as `handleClickEmail`, targeting the verify page.
            val handleClickVerify = fun(){
                router.push(PushOptions(
                    url = "/pages/login/verify",
                    type = "redirectTo"
                ))
            }
            // Re-run on each reactive change. It reads `formData`, `codeAutoFocus`, `countdown`
            // and `isAgree`, so changes to these redraw the matching parts.
            return fun(): Any? {
                // Maps each tag name used below to its component class before building the tree.
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_cl_form_item = resolveEasyComponent("cl-form-item", GenUniModulesCoolUiComponentsClFormItemClFormItemClass)
                val _component_cl_form = resolveEasyComponent("cl-form", GenUniModulesCoolUiComponentsClFormClFormClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_m_agreement = resolveEasyComponent("m-agreement", GenComponentsAgreementIndexClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // The page component receives `bg` from `default__30`; the trailing `8` with
                // `["bg"]` marks `bg` as the only prop compared on re-render.
                return _cV(_component_cl_page, _uM("bg" to unref(default__30)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "flex-1 m-4"), _uA(
                            _cE("view", _uM("class" to "flex-1 items-center justify-center"), _uA(
                                _cV(_component_cl_text, _uM("size" to 46, "pt" to object : UTSJSONObject() {
                                    var className = "font-bold mb--bracket-start-53rpx-bracket-end-"
                                }, "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(unref(t)("短信登录"))
                                    )
                                }
                                ), "_" to 1)),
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
                                                    var className = "-important-h--bracket-start-109rpx-bracket-end- -important-rounded-full mt-2 -important-pl-6 -important-bg-white"
                                                    var inner = object : UTSJSONObject() {
                                                        var className = "-important-text--bracket-start--hash-333-bracket-end-"
                                                    }
                                                }, "placeholder" to unref(t)("请输入手机号"), "modelValue" to formData.value.account, "onUpdate:modelValue" to fun(`$event`: String){
                                                    formData.value.account = `$event`
                                                }
                                                , "placeholderClass" to "textColor"), _uM("prepend" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cV(_component_cl_text, _uM("color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                            return _uA(
                                                                "+86"
                                                            )
                                                        }
                                                        ), "_" to 1)),
                                                        _cV(_component_cl_icon, _uM("name" to "arrow-down-s-fill", "pt" to object : UTSJSONObject() {
                                                            var className = "mr-3"
                                                        }, "color" to "#333")),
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
                                                    var className = "-important-h--bracket-start-109rpx-bracket-end- -important-rounded-full -important-pl-6 -important-bg-white"
                                                    var inner = object : UTSJSONObject() {
                                                        var className = "-important-text--bracket-start--hash-333-bracket-end-"
                                                    }
                                                }, "autofocus" to codeAutoFocus.value, "key" to codeAutoFocus.value, "placeholder" to unref(t)("请输入验证码"), "modelValue" to formData.value.code, "onUpdate:modelValue" to fun(`$event`: String){
                                                    formData.value.code = `$event`
                                                }
                                                , "placeholderClass" to "textColor"), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cE("view", _uM("class" to "w--bracket-start-1rpx-bracket-end- h--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-E5E5E5-bracket-end- mx-3")),
                                                        _cE("view", _uM("class" to "relative inline-block p--bracket-start-25rpx-bracket-end-"), _uA(
                                                            _cE("view", _uM("class" to "absolute -top-3 -bottom-3 -left-4 -right-4 z-10", "onClick" to withModifiers(handleClickGetCode, _uA(
                                                                "stop"
                                                            )))),
                                                            _cV(_component_cl_text, _uM("color" to if (countdown.value > 0) {
                                                                "#999"
                                                            } else {
                                                                "primary"
                                                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                // With countdown 42 this renders "42s" followed by
                                                                // the translated retry text; at 0 it renders the
                                                                // get-code text.
                                                                return _uA(
                                                                    _tD(if (countdown.value > 0) countdown.value.toString(10) + "s" + unref(t)("后重试") as String else unref(t)("获取验证码") as String)
                                                                )
                                                            }
                                                            ), "_" to 1), 8, _uA(
                                                                "color"
                                                            ))
                                                        ))
                                                    )
                                                }
                                                ), "_" to 1), 8, _uA(
                                                    "autofocus",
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
                                _cV(_component_cl_button, _uM("size" to "large", "type" to "primary", "rounded" to "", "pt" to object : UTSJSONObject() {
                                    var className = "h--bracket-start-114rpx-bracket-end- mt-5 w-full font-bold text--bracket-start-30px-bracket-end-"
                                    var label = object : UTSJSONObject() {
                                        var className = "font-bold"
                                    }
                                }, "loading" to unref(loading), "onClick" to handleSubmit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(unref(t)("登录"))
                                    )
                                }
                                ), "_" to 1), 8, _uA(
                                    "loading"
                                ))
                            )),
                            _cE("view", _uM("class" to "flex items-center"), _uA(
                                _cE("view", _uM("class" to "row"), _uA(
                                    _cE("view", _uM("class" to "line-before")),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "px-2 text--bracket-start-23rpx-bracket-end- text--bracket-start--hash-999-bracket-end-",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), _tD(unref(t)("其它登录方式")), 3),
                                    _cE("view", _uM("class" to "line-after"))
                                )),
                                _cE("view", _uM("class" to "row mt--bracket-start-34rpx-bracket-end-"), _uA(
                                    _cE("view", _uM("class" to "w--bracket-start-80rpx-bracket-end- h--bracket-start-80rpx-bracket-end- rounded-full items-center bg-white flex-row justify-center", "onClick" to handleClickEmail), _uA(
                                        _cV(_component_cl_icon, _uM("name" to "icon-email", "pt" to object : UTSJSONObject() {
                                            var className = "text-black"
                                        }, "size" to 50))
                                    ))
                                )),
                                _cV(_component_m_agreement, _uM("modelValue" to isAgree.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                                    isAgree.value = `$event`
                                }), null, 8, _uA(
                                    "modelValue",
                                    "onUpdate:modelValue"
                                ))
                            ))
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "bg"
                ))
            }
        }
        /**
         * Computed once on first access by merging this page's local styles with the app-wide
         * styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        /**
         * A getter, so the map is rebuilt on each read; `styles` reads it only once.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // "row" lays its children out horizontally and centered. The two line classes
                // apply only inside a ".row" parent and draw 149rpx by 1 divider lines whose
                // gradients run in opposite directions, so they fade toward the label between
                // them.
                return _uM("row" to _pS(_uM("flexDirection" to "row", "alignItems" to "center")), "line-after" to _uM(".row " to _uM("width" to "149rpx", "height" to 1, "backgroundImage" to "linear-gradient(to right, #cccccc, #f4f0e9)")), "line-before" to _uM(".row " to _uM("width" to "149rpx", "height" to 1, "backgroundImage" to "linear-gradient(to right, #f4f0e9, #cccccc)")))
            }
        /**
         * The page declares no props, emits, injections or local components; the tags it renders
         * are resolved in the render function.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
