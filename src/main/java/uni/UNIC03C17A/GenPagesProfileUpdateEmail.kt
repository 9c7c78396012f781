/*
 * Builds a page where the user replaces their email, with a setup function that holds the form
 * state, rules and handlers and returns a render function drawing the form from the same refs.
 * Asking for a code sends the entered account to getCodeFetch, stores the returned requestId in
 * formData and starts a 60-second countdown that disables the code button. Submitting runs form
 * validation first, and only a valid form goes on: login with the code, then user.update with the
 * new email merged into the current info, then user.get, then navigation back. Page hooks call
 * updateTitle on show and on each locale change after load, and pass scroll offsets to scroller.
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
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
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

/**
 * Page class whose only instance state is the t entry from data(); the form logic is in the
 * companion setup, not in instance members.
 */
open class GenPagesProfileUpdateEmail : Page {
    /**
     * The three hooks are registered on __ins, so they belong to this page instance.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop);
        }
        , __ins)
        onPageShow(fun(): Unit {
            updateTitle();
        }
        , __ins)
        // The watch is registered inside onLoad, so from load on every locale change calls
        // updateTitle, while onPageShow covers each return to the page.
        onLoad(fun(options: OnLoadOptions){
            watch(locale, fun(){
                updateTitle();
            }
            );
        }
        , __ins)
    }
    /**
     * The single "t" entry is what the delegated property t below reads and writes.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t);
    }
    var t: Any? by `$data`
    companion object {
        /**
         * Runs once per page instance, so formData, countdown and timer are shared by the handlers
         * and by the returned render function, and render always shows the values the handlers
         * last set.
         */
        var setup: (__props: GenPagesProfileUpdateEmail) -> Any? = fun(__props: GenPagesProfileUpdateEmail): Any? {
            val __ins = getCurrentInstance()!!;
            @Suppress("UNCHECKED_CAST")
            val _ctx = __ins.proxy as GenPagesProfileUpdateEmail;
            @Suppress("UNUSED_VARIABLE")
            val _cache = __ins.renderCache;
            // requestId starts empty and is filled only by a successful code request; submit
            // copies all of formData, so it is sent along.
            val formData = ref(LoginForm(account = "", code = "", requestId = ""));
            val countdown = ref<Number>(0);
            // Holds the id returned by setInterval so the tick closure can stop its own interval.
            val timer = ref<Number>(0);
            val user = useStore().user;
            val form = useForm();
            val formRef = form.formRef;
            val validate = form.validate;
            val clearValidate = form.clearValidate;
            val rules = Map<String, UTSArray<ClFormRule>>(_uA(_uA("account", _uA(ClFormRule(required = true, message = t("邮箱不能为空")), ClFormRule(pattern = UTSRegExp("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$", ""), message = t("邮箱格式不正确")))), _uA("code", _uA(ClFormRule(required = true, message = t("验证码不能为空"))))));
            // With countdown set to 60, each 1000 ms tick subtracts one; the sixtieth tick brings
            // it to 0, clears the interval and re-enables the button, about a minute later.
            val startCountdown = fun() {
                countdown.value = 60;
                timer.value = setInterval(fun(){
                    countdown.value--;
                    if (countdown.value <= 0) {
                        clearInterval(timer.value);
                    }
                }
                , 1000);
            }
            ;
            // Returns a promise; the empty-account and running-countdown checks both end it early
            // without any request.
            val handleClickGetCode = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Only the empty case is checked here; the pattern rule is applied only when
                    // the form is validated on submit.
                    if (formData.value.account == "") {
                        showToast(ShowToastOptions(title = t("请输入邮箱"), icon = "none"));
                        return@w;
                    }
                    // Stops a second request while the countdown runs, even if the handler is
                    // reached with the button disabled.
                    if (countdown.value > 0) {
                        return@w;
                    }
                    try {
                        // The request body holds only the account and type 1, and the awaited
                        // result is cast to CodeResponse?.
                        val res = await(getCodeFetch(object : UTSJSONObject() {
                            var account = formData.value.account;
                            var type: Number = 1;
                        }
                        )) as CodeResponse?;
                        // A null result stores no requestId, shows no toast and starts no
                        // countdown.
                        if (res != null) {
                            formData.value.requestId = res.requestId;
                            showToast(ShowToastOptions(title = "验证码发送成功", icon = "success"));
                            startCountdown();
                        }
                    }
                     catch (e: Throwable) {
                        // Any error thrown by the request or the cast ends here, and the countdown
                        // stays off, so the user can try again at once.
                        showToast(ShowToastOptions(title = "验证码发送失败", icon = "none"));
                    }
                }
                );
            }
            ;
            // The three calls run strictly in order, each awaited before the next; if one throws,
            // the later steps, the success toast and the navigation back are skipped.
            val submit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // assign copies left to right into a fresh object, so the body has account,
                    // code and requestId from formData plus vCode, which is the same code, and
                    // type 1.
                    await(login(UTSJSONObject.assign(UTSJSONObject(), formData.value, object : UTSJSONObject() {
                        var vCode = formData.value.code;
                        var type: Number = 1;
                    }
                    )));
                    // When info is null an empty object is used, so only email is sent; otherwise
                    // email overrides the stored value and every other info field is passed
                    // through unchanged.
                    await(user.update(UTSJSONObject.assign(UTSJSONObject(), user.info.value ?: UTSJSONObject(), object : UTSJSONObject() {
                        var email = formData.value.account;
                    }
                    )));
                    // The user is read again, so the account page shows the new email.
                    await(user.get());
                    showToast(ShowToastOptions(title = t("邮箱修改成功"), icon = "success"));
                    router.back();
                }
                );
            }
            ;
            // Calls submit only when validation passes; the errors list is not used here.
            val handleSubmit = fun(){
                validate(fun(valid: Boolean, errors: UTSArray<ClFormValidateError>){
                    if (valid) {
                        submit();
                    }
                }
                );
            }
            ;
            // Render function; it reads formData and countdown on every run, so the inputs and the
            // code button follow the refs.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass);
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass);
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass);
                val _component_cl_form_item = resolveEasyComponent("cl-form-item", GenUniModulesCoolUiComponentsClFormItemClFormItemClass);
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass);
                val _component_cl_form = resolveEasyComponent("cl-form", GenUniModulesCoolUiComponentsClFormClFormClass);
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass);
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    // The form gets formRef as its ref, the whole formData as its model and the
                    // rules map; a model update replaces formData.value entirely.
                    return _uA(_cE("view", _uM("class" to "p-3"), _uA(_cV(_component_profile_nav, _uM("title" to "修改邮箱")), _cV(_component_cl_form, _uM("ref_key" to "formRef", "ref" to formRef, "modelValue" to formData.value, "onUpdate:modelValue" to fun(`$event`: LoginForm){
                        formData.value = `$event`;
                    }
                    , "rules" to unref(rules)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_cV(_component_cl_form_item, _uM("prop" to "account", "required" to "", "pt" to object : UTSJSONObject() {
                            var className = "-important-mb-3";
                        }
                        ), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_cl_input, _uM("border" to false, "pt" to object : UTSJSONObject() {
                                var className = "-important-h--bracket-start-125rpx-bracket-end- -important-rounded-xl mt-2";
                            }
                            , "placeholder" to unref(t)("请输入邮箱"), "modelValue" to formData.value.account, "onUpdate:modelValue" to fun(`$event`: String){
                                formData.value.account = `$event`;
                            }
                            , "placeholderClass" to "textColor"), _uM("prepend" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(_cV(_component_cl_icon, _uM("name" to "icon-email", "pt" to object : UTSJSONObject() {
                                    var className = "mr-3";
                                }
                                , "width" to 45, "size" to 45)), _cE("view", _uM("class" to "w--bracket-start-1rpx-bracket-end- h--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-E5E5E5-bracket-end- mr-3")));
                            }
                            ), "_" to 1), 8, _uA("placeholder", "modelValue", "onUpdate:modelValue")));
                        }
                        ), "_" to 1)), _cV(_component_cl_form_item, _uM("prop" to "code", "required" to ""), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_cl_input, _uM("border" to false, "pt" to object : UTSJSONObject() {
                                var className = "-important-h--bracket-start-125rpx-bracket-end- -important-rounded-xl";
                            }
                            , "placeholder" to unref(t)("请输入验证码"), "modelValue" to formData.value.code, "onUpdate:modelValue" to fun(`$event`: String){
                                formData.value.code = `$event`;
                            }
                            , "placeholderClass" to "textColor"), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                                // Disabled while countdown is above 0; handleClickGetCode makes
                                // the same check itself.
                                return _uA(_cE("view", _uM("class" to "w--bracket-start-1rpx-bracket-end- h--bracket-start-40rpx-bracket-end- bg--bracket-start--hash-E5E5E5-bracket-end- ml-3")), _cV(_component_cl_button, _uM("text" to "", "disabled" to (countdown.value > 0), "onClick" to handleClickGetCode), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    // The label shows the seconds left during the countdown, for
                                    // example 42 gives "42s" followed by the retry text, and shows
                                    // the get-code text once the count is 0.
                                    return _uA(_tD(if (countdown.value > 0) {
                                        countdown.value.toString(10) + "s" + unref(t)("后重试");
                                    }
                                     else {
                                        unref(t)("获取验证码");
                                    }
                                    ));
                                }
                                ), "_" to 1), 8, _uA("disabled")));
                            }
                            ), "_" to 1), 8, _uA("placeholder", "modelValue", "onUpdate:modelValue")));
                        }
                        ), "_" to 1)));
                    }
                    ), "_" to 1), 8, _uA("modelValue", "onUpdate:modelValue", "rules")), _cV(_component_cl_button, _uM("size" to "large", "type" to "primary", "pt" to object : UTSJSONObject() {
                        var className = "h--bracket-start-114rpx-bracket-end- mt-5";
                    }
                    , "onClick" to handleSubmit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(_tD(unref(t)("确定")));
                    }
                    ), "_" to 1)))));
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        /**
         * Computed once on first use, merging this page's styles0 with GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA<Map<String, Map<String, Map<String, Any>>>>(styles0), _uA<Map<String, Map<String, Map<String, Any>>>>(GenApp.styles));
        }
        /**
         * Defines textColor, the class both inputs pass as placeholderClass.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("textColor" to _pS(_uM("color" to "#cccccc")));
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        var emits: Map<String, Any?> = _uM();
        var props = _nP(_uM());
        var propsNeedCastKeys: UTSArray<String> = _uA();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
