/*
 * Email login page: the user enters an email, asks for a verification code and then submits both
 * to log in. setup builds the reactive state, the form rules and the handlers, then returns a
 * render function that binds the form, inputs and buttons to that state. A code request needs a
 * non-empty email and an accepted agreement. It stores the returned requestId in the form data and
 * starts a 60-second countdown that blocks repeat requests. Submitting validates the form first,
 * then sends the form fields merged with SubmitData. The constructor keeps the page title in step
 * with page shows and locale changes.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withModifiers
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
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
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.dec
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenPagesLoginEmail : io.dcloud.uniapp.framework.Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String): super(__ins, __renderer) {
        // Each scroll event passes only its scrollTop on to scroller.
        onPageScroll(fun(e){
            scroller.emit(e.scrollTop)
        }, __ins)
        // The title is refreshed every time the page becomes visible, not only on first load.
        onPageShow(fun(){
            updateTitle()
        }, __ins)
        onLoad(fun(_: OnLoadOptions){
            // The watch is registered in onLoad, so a locale switch while the page is open also
            // retitles it.
            watch(uni.UNIC03C17A.locale, fun(){
                updateTitle()
            })
        }, __ins)
    }
    /**
     * Exposes the shared translation function t as page data, read back through the t property
     * below.
     */
    override fun data(): Map<String, Any?> {
        return _uM(
            "t" to uni.UNIC03C17A.t
        )
    }
    open var t: Any? by `$data`
    companion object {
        @Suppress("UNUSED_PARAMETER")
        var setup: (__props: GenPagesLoginEmail) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesLoginEmail
            val _cache = __ins.renderCache
            // Bound to the agreement component; a code request is refused while this is false.
            val isAgree = ref(false)
            // Turns true once a code is sent. The code input uses it both as autofocus and as key,
            // so the flip recreates that input and lets the new instance take focus.
            val codeAutoFocus = ref(false)
            // Holds the interval id from startCountdown, so the tick can cancel its own interval.
            val timer = ref<Number>(0)
            // 表单数据
            val formData = ref<LoginForm>(LoginForm("", "", ""))
            // formRef is bound to cl-form in the render function, which is how validate reaches
            // that form.
            val _useForm = useForm()
            val formRef = _useForm.formRef
            val validate = _useForm.validate
            val clearValidate = _useForm.clearValidate
            // Seconds left before another code may be requested; 0 means a request is allowed.
            val countdown = ref<Number>(0)
            // Starts at 60 and drops by one each second; the 60th tick brings it to 0 and clears
            // the interval. It must only be started when countdown is 0, which
            // handleClickGetCode's guard ensures, or a second interval would tick alongside the
            // first.
            fun startCountdown() {
                countdown.value = 60
                timer.value = setInterval(fun(){
                    countdown.value--
                    if (countdown.value <= 0) {
                        clearInterval(timer.value)
                    }
                }, 1000)
            }
            // 表单校验规则
            val rules = _uM(
                "account" to _uA(
                    ClFormRule(
                        required = true,
                        message = t("邮箱不能为空")
                    ),
                    ClFormRule(
                        pattern = UTSRegExp("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}$", ""),
                        message = t("邮箱格式不正确")
                    )
                ),
                "code" to _uA(
                    ClFormRule(
                        required = true,
                        message = t("验证码不能为空")
                    )
                )
            )
            fun handleSubmit() {
                validate(fun(valid, errors){
                    if (valid) {
                        // Copies formData's fields into a new object, then adds SubmitData's vCode
                        // and type 1. The request thus carries the account, the code and any
                        // requestId saved by handleClickGetCode. An invalid form sends nothing,
                        // and loginFetch's result is not awaited here.
                        loginFetch(UTSJSONObject.assign(UTSJSONObject(), formData.value as IUTSObject, SubmitData(formData)))
                    }
                })
            }
            // Checks run in order: an empty email, then an unaccepted agreement, then a running
            // countdown, which returns silently. Only the email's presence is checked here; its
            // format is checked on submit.
            fun handleClickGetCode(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // 未输入邮箱
                    if (formData.value.account == "") {
                        showToast(ShowToastOptions(title = t("请输入邮箱"), icon = "none"))
                        return@w
                    }
                    // 未阅读协议和隐私政策
                    if (!isAgree.value) {
                        showToast(ShowToastOptions(title = t("请先同意用户协议和隐私政策"), icon = "none"))
                        return@w
                    }
                    if (countdown.value > 0) {
                        return@w // 如果有计时器，直接返回
                    }
                    try {
                        // GetCodeData sends the current account with type 1.
                        val res = await(getCodeFetch(GetCodeData(formData)))
                        // A null result counts as neither success nor failure: no toast is shown
                        // and the countdown does not start.
                        if (res != null) {
                            // The requestId is kept on the form data so that handleSubmit sends it
                            // along with the code.
                            formData.value.requestId = res.requestId
                            showToast(ShowToastOptions(title = "验证码发送成功", icon = "success"))
                            codeAutoFocus.value = true
                            // Starting the countdown here switches the link to show the remaining
                            // seconds and makes the guard above ignore clicks for 60 seconds.
                            startCountdown()
                        }
                    } catch (error: Throwable) {
                        // A thrown error leaves countdown at 0, so the user can ask again straight
                        // away.
                        showToast(ShowToastOptions(title = "验证码发送失败", icon = "none"))
                    }
                })
            }
            // Navigation uses redirectTo, so this page is replaced rather than kept beneath the
            // next one.
            fun handleClickPhone() {
                router.push(PushOptions(url = "/pages/login/index", method = "redirectTo"))
            }
            fun handleClickVerify() {
                router.push(PushOptions(url = "/pages/login/verify", method = "redirectTo"))
            }
            // Render function: it reads the refs above on each run, so changing any of them
            // redraws the page.
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_cl_form_item = resolveEasyComponent("cl-form-item", GenUniModulesCoolUiComponentsClFormItemClFormItemClass)
                val _component_cl_form = resolveEasyComponent("cl-form", GenUniModulesCoolUiComponentsClFormClFormClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_m_agreement = resolveEasyComponent("m-agreement", GenComponentsAgreementIndexClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // cl-page wraps everything; the only prop of it marked as changing is bg, listed
                // at the end of this call.
                return _cV(_component_cl_page, _uM("bg" to unref(default__30)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "flex-1 p-4"), _uA(
                            _cE("view", _uM("class" to "flex-1 items-center justify-center"), _uA(
                                _cV(_component_cl_text, _uM("size" to 46, "pt" to object : UTSJSONObject() {
                                    var className = "font-bold mb--bracket-start-53rpx-bracket-end-"
                                }, "color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(unref(t)("邮箱登录"))
                                    )
                                }), "_" to 1)),
                                // 邮箱、验证码
                                _cV(_component_cl_form, _uM("ref_key" to "formRef", "ref" to formRef, "modelValue" to formData.value, "onUpdate:modelValue" to fun(`$event`: LoginForm){
                                    formData.value = `$event`
                                }, "rules" to unref(rules)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _cV(_component_cl_form_item, _uM("prop" to "account", "required" to "", "pt" to object : UTSJSONObject() {
                                            var className = "-important-mb-3"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cV(_component_cl_input, _uM("border" to false, "pt" to object : UTSJSONObject() {
                                                    var className = "-important-h--bracket-start-109rpx-bracket-end- -important-rounded-full mt-2 -important-pl-6 -important-bg-white"
                                                    var inner = AccountInputInnerStyle()
                                                }, "placeholder" to unref(t)("请输入邮箱"), "modelValue" to formData.value.account, "onUpdate:modelValue" to fun(`$event`: String){
                                                    // The typed email goes straight into formData, which
                                                    // both the code request and the submit read.
                                                    formData.value.account = `$event`
                                                }, "placeholderClass" to "textColor"), null, 8, _uA(
                                                    "placeholder",
                                                    "modelValue",
                                                    "onUpdate:modelValue"
                                                ))
                                            )
                                        }), "_" to 1)),
                                        _cV(_component_cl_form_item, _uM("prop" to "code", "required" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cV(_component_cl_input, _uM("border" to false, "pt" to object : UTSJSONObject() {
                                                    var className = "-important-h--bracket-start-109rpx-bracket-end- -important-rounded-full -important-pl-6 -important-bg-white"
                                                    var inner = CodeInputInnerStyle()
                                                }, "autofocus" to codeAutoFocus.value, "key" to codeAutoFocus.value, "placeholder" to unref(t)("请输入验证码"), "modelValue" to formData.value.code, "onUpdate:modelValue" to fun(`$event`: String){
                                                    // The typed code goes to formData.code, which
                                                    // SubmitData reads as vCode.
                                                    formData.value.code = `$event`
                                                }, "placeholderClass" to "textColor"), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _cE("view", _uM("class" to "w--bracket-start-1rpx-bracket-end- h--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-E5E5E5-bracket-end- ml-3")),
                                                        _cE("view", _uM("onClick" to withModifiers(::handleClickGetCode, _uA("stop"))), _uA(
                                                            _cV(_component_cl_text, _uM("color" to if (countdown.value > 0) {
                                                                "#999"
                                                            } else {
                                                                "primary"
                                                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                                return _uA(
                                                                    _tD(if (countdown.value > 0) {
                                                                        // During the countdown the label reads the seconds,
                                                                        // then s, then the translated retry text in grey; 42
                                                                        // gives 42s followed by that text. At 0 it shows the
                                                                        // get-code text in the primary color.
                                                                        countdown.value.toString(10) + "s" + (unref(t)("后重试") as String)
                                                                    } else {
                                                                        unref(t)("获取验证码") as String
                                                                    })
                                                                )
                                                            }), "_" to 1), 8, _uA(
                                                                "color"
                                                            ))
                                                        ))
                                                    )
                                                }), "_" to 1), 8, _uA(
                                                    "autofocus",
                                                    "placeholder",
                                                    "modelValue",
                                                    "onUpdate:modelValue"
                                                ))
                                            )
                                        }), "_" to 1))
                                    )
                                }), "_" to 1), 8, _uA(
                                    "modelValue",
                                    "onUpdate:modelValue",
                                    "rules"
                                )),
                                // 提交按钮
                                _cV(_component_cl_button, _uM("size" to "large", "type" to "primary", "rounded" to "", "pt" to object : UTSJSONObject() {
                                    // loading is a shared flag that this page never sets; the
                                    // button only calls handleSubmit.
                                    var className = "h--bracket-start-114rpx-bracket-end- mt-5 w-full font-bold"
                                }, "loading" to unref(loading), "onClick" to ::handleSubmit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(unref(t)("登录"))
                                    )
                                }), "_" to 1), 8, _uA(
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
                                    _cE("view", _uM("class" to "w--bracket-start-80rpx-bracket-end- h--bracket-start-80rpx-bracket-end- rounded-full items-center bg-white flex-row justify-center", "onClick" to ::handleClickPhone), _uA(
                                        _cV(_component_cl_icon, _uM("name" to "icon-phone", "pt" to object : UTSJSONObject() {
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
                }), "_" to 1), 8, _uA(
                    "bg"
                ))
            }
        }
        /**
         * Built lazily on first use, combining this page's styles0 with the app-wide styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props, emits, injections or registered components; the components
         * it uses are resolved in the render function.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * row lays its children out horizontally and centred. line-before and line-after apply
         * only inside a row, each 149rpx by 1rpx, with gradients running in opposite directions,
         * so both lines are lightest at their outer ends, away from the text between them.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "row" to _pS(
                        _uM(
                            "flexDirection" to "row",
                            "alignItems" to "center"
                        )
                    ),
                    "line-after" to _uM(".row " to _uM("width" to "149rpx", "height" to "1rpx", "backgroundImage" to "linear-gradient(to right, #cccccc, #f4f0e9)")),
                    "line-before" to _uM(".row " to _uM("width" to "149rpx", "height" to "1rpx", "backgroundImage" to "linear-gradient(to right, #f4f0e9, #cccccc)"))
                )
            }
    }
}
