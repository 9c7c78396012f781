/*
 * Builds the feedback page: a form with a description, an image upload and a contact field, sent
 * as one POST to /api/feedback. The constructor ties page scroll, show and load events to the
 * shared scroller and to title updates. The companion's setup creates the form state, rules and
 * submit handlers, then returns the render function. Input callbacks write into the formData ref,
 * and the form's validate callback passes control to requestSubmit, which flattens formData into
 * the request body. The loading ref stays true for the whole request and drives the submit
 * button's loading state.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * Page subclass built by the framework with the instance and renderer; the companion holds its
 * setup, styles and component options.
 */
open class GenPagesProfileFeedback : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Forwards every scroll offset to scroller, so listeners elsewhere see this page's
        // scrollTop.
        onPageScroll((fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }), __ins)
        // Refreshes the title each time the page becomes visible, for example when returning from
        // another page.
        onPageShow((fun(){
            updateTitle()
        }), __ins)
        // The locale watch is registered on load, so a language change while the page is open
        // re-runs updateTitle.
        onLoad((fun(_: OnLoadOptions){
            watch(locale, (fun(){
                updateTitle()
            }))
        }), __ins)
    }
    /**
     * Reads and writes go through $data, whose 't' entry is set by data() below.
     */
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        // the page-level translate function, not this instance's property
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        /**
         * Runs once per instance: it gathers store, UI and form helpers, creates reactive state
         * and handlers, then returns the render closure. The framework calls that closure on every
         * re-render, so values captured here persist across renders.
         */
        var setup: (GenPagesProfileFeedback) -> Any? = fun(__props: GenPagesProfileFeedback): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileFeedback
            val _cache = __ins.renderCache
            val user = useStore().user
            val ui: Ui = useUi()
            val clForm: Form = useForm()
            // formRef must be bound to the cl-form below through ref_key/ref; validateForm acts on
            // the form bound there.
            val formRef = clForm.formRef
            val validateForm = clForm.validate
            val clearValidate = clForm.clearValidate
            // True only while a submit request is in flight; it is bound to the button's loading
            // prop.
            val loading: Ref<Boolean> = ref(false)
            // Starts empty, with no description, no images and no contact; the update callbacks in
            // the render function keep it in sync.
            val formData: Ref<FeedbackFormData> = ref(FeedbackFormData(description = "", img = UTSArray<String>(), contact = ""))
            // Keys match the prop names of the form items, and 'img' has no entry, so the upload
            // is never validated. Both rules mark their field required, and their messages go
            // through t once, when setup runs.
            val rules = Map<String, UTSArray<ClFormRule>>(_uA(
                _uA(
                    "description",
                    _uA(
                        ClFormRule(
                            required = true,
                            message = t("具体描述不能为空")
                        )
                    )
                ),
                _uA(
                    "contact",
                    _uA(
                        ClFormRule(
                            required = true,
                            message = t("联系方式不能为空")
                        )
                    )
                )
            ))
            // Errors thrown inside the try, including a failed request, are caught below and
            // reported with a toast instead of rejecting the returned promise.
            val requestSubmit = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // Set before the body is built, so the button shows loading at once.
                    loading.value = true
                    try {
                        // The JSON body uses its own field names (userId, describe, fileList,
                        // contactInformation), not the form's property names.
                        val obj = object : UTSJSONObject() {
                            // Null when no user info is loaded; the ?. chain stops at the first
                            // null.
                            var userId = user.info?.value?.id
                            var describe = formData.value.description
                            // Joins image entries with commas: ['a.png','b.png'] becomes
                            // 'a.png,b.png', and no images gives an empty string.
                            var fileList = formData.value.img.map(fun(item): String {
                                return item
                            }).join(",")
                            var contactInformation = formData.value.contact
                        }
                        // Suspends until the POST completes; a failure throws into the catch below
                        // and skips the success toast and navigation.
                        await(request(RequestOptions__1("/api/feedback", "POST", obj)))
                        // Cleared before navigating back, so the button is not left loading.
                        loading.value = false
                        ui.showToast(ClToastOptions(message = t("提交成功")))
                        // Leaves the page only after success; on failure the user stays on the
                        // page with the form data intact.
                        router.back()
                    }
                    catch (error: Throwable) {
                        // Reset on failure too, otherwise the button would stay in its loading
                        // state after the error toast.
                        loading.value = false
                        ui.showToast(ClToastOptions(message = t("提交失败")))
                    }
                })
            }
            // Wired to the button's onClick. Validation runs first, and requestSubmit is called
            // only when every rule passes; its returned promise is not awaited.
            val handleSubmit = fun() {
                validateForm(fun(valid, _){
                    if (valid) {
                        requestSubmit()
                    }
                }
                )
            }
            // Render closure. Component lookups run on every render, and reading formData.value
            // and loading.value here makes re-renders follow their changes.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_textarea = resolveEasyComponent("cl-textarea", GenUniModulesCoolUiComponentsClTextareaClTextareaClass)
                val _component_cl_form_item = resolveEasyComponent("cl-form-item", GenUniModulesCoolUiComponentsClFormItemClFormItemClass)
                val _component_cl_upload = resolveEasyComponent("cl-upload", GenUniModulesCoolUiComponentsClUploadClUploadClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_cl_form = resolveEasyComponent("cl-form", GenUniModulesCoolUiComponentsClFormClFormClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_m_box = resolveEasyComponent("m-box", GenComponentsBoxIndexClass)
                // cl-page is the root, and all content sits in its default slot; '_' to 1 marks
                // the slot as stable.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): Any {
                    return _uA(
                        _cE("scroll-view", _uM("style" to _nS(_uM("flex" to 1)), "scroll-with-animation" to false, "show-scrollbar" to false), _uA(
                            _cV(_component_profile_nav, _uM("background" to if (unref(isDark)) {
                                unref(default__1)
                            } else {
                                unref(default__2)
                            }, "title" to "问题反馈"), null, 8, _uA(
                                "background"
                            )),
                            _cE("scroll-view", _uM("direction" to "vertical", "show-scrollbar" to false), _uA(
                                _cE("view", _uM("class" to "header"), _uA(
                                    _cE("image", _uM("src" to default__52, "class" to "w--bracket-start-247rpx-bracket-end- h--bracket-start-247rpx-bracket-end- absolute top--bracket-start-30rpx-bracket-end- left--bracket-start-40rpx-bracket-end-")),
                                    _cE("image", _uM("src" to if (unref(isDark)) {
                                        // Dark mode picks default__55 and light mode default__54;
                                        // 'src' is the only prop diffed on updates.
                                        unref(default__55)
                                    } else {
                                        unref(default__54)
                                    }, "class" to "w--bracket-start-668rpx-bracket-end- h--bracket-start-182rpx-bracket-end- absolute top--bracket-start-180rpx-bracket-end- left--bracket-start-0-bracket-end- right--bracket-start-0-bracket-end- m-auto"), null, 8, _uA(
                                        "src"
                                    )),
                                    _cE("view", _uM("class" to "absolute top--bracket-start-30rpx-bracket-end- right--bracket-start-100rpx-bracket-end-"), _uA(
                                        _cE("image", _uM("src" to if (!unref(isDark)) {
                                            // This test is negated: light mode picks default__57
                                            // and dark mode default__56.
                                            unref(default__57)
                                        } else {
                                            unref(default__56)
                                        }, "class" to "w--bracket-start-336rpx-bracket-end- h--bracket-start-95rpx-bracket-end-"), null, 8, _uA(
                                            "src"
                                        )),
                                        _cV(_component_cl_text, _uM("class" to "text--bracket-start-27rpx-bracket-end- text--bracket-start-rgba-paren-start-255,255,255,0.4-paren-end--bracket-end-"), _uM("default" to withSlotCtx(fun(): Any {
                                            // Static slot text, so it is not passed through t.
                                            return _uA(
                                                " 你的意见对我们很重要 "
                                            )
                                        }), "_" to 1))
                                    )),
                                    _cE("image", _uM("src" to default__53, "class" to "w--bracket-start-83rpx-bracket-end- h--bracket-start-58rpx-bracket-end- absolute bottom--bracket-start-10rpx-bracket-end- right--bracket-start-30rpx-bracket-end-"))
                                )),
                                _cV(_component_m_box, _uM("pt" to object : UTSJSONObject() {
                                    var className = "flex-1"
                                }), _uM("default" to withSlotCtx(fun(): Any {
                                    return _uA(
                                        _cV(_component_cl_form, _uM("ref_key" to "formRef", "ref" to formRef, "modelValue" to formData.value, "onUpdate:modelValue" to fun(newData: FeedbackFormData){
                                            // Replaces the whole form state when the form emits a
                                            // new model.
                                            formData.value = newData
                                        }, "rules" to unref(rules)), _uM("default" to withSlotCtx(fun(): Any {
                                            return _uA(
                                                _cV(_component_cl_form_item, _uM("label" to unref(t)("具体描述"), "prop" to "description", "required" to "", "pt" to object : UTSJSONObject() {
                                                    var label = DescriptionLabelStyle()
                                                }), _uM("default" to withSlotCtx(fun(): Any {
                                                    return _uA(
                                                        _cV(_component_cl_textarea, _uM("modelValue" to formData.value.description, "onUpdate:modelValue" to fun(str: String){
                                                            formData.value.description = str
                                                        }, "placeholder" to unref(t)("我希望/建议..."), "autofocus" to "", "height" to 284, "maxlength" to 400, "border" to false, "pt" to object : UTSJSONObject() {
                                                            var className = "-important-bg--bracket-start--hash-F9F9F9-bracket-end- "
                                                        }, "class" to _nC(_uM("dark-colon--important-bg--bracket-start--hash-4C4C4C-bracket-end-" to unref(isDark)))), null, 8, _uA(
                                                            "modelValue",
                                                            "onUpdate:modelValue",
                                                            "placeholder",
                                                            "class"
                                                        ))
                                                    )
                                                }), "_" to 1), 8, _uA(
                                                    "label"
                                                )),
                                                _cV(_component_cl_form_item, _uM("label" to unref(t)("上传图片"), "tip" to "(" + (unref(t)("单张图片不超过10MB") as String) + ")", "prop" to "img", "pt" to object : UTSJSONObject() {
                                                    var label = UploadLabelStyle()
                                                }), _uM("default" to withSlotCtx(fun(): Any {
                                                    return _uA(
                                                        _cV(_component_cl_upload, _uM("modelValue" to formData.value.img, "onUpdate:modelValue" to fun(_value: UTSArray<String>){
                                                            formData.value.img = _value
                                                        }, "text" to unref(t)("上传图片"), "icon" to "icon-jia", "multiple" to "", "limit" to 8, "pt" to object : UTSJSONObject() {
                                                            var icon = UploadIconStyle()
                                                        }, "class" to _nC(_uM("dark-colon-text--bracket-start--hash-333-bracket-end-" to unref(isDark)))), null, 8, _uA(
                                                            "modelValue",
                                                            "onUpdate:modelValue",
                                                            "text",
                                                            "class"
                                                        ))
                                                    )
                                                }), "_" to 1), 8, _uA(
                                                    "label",
                                                    "tip"
                                                )),
                                                _cV(_component_cl_form_item, _uM("label" to unref(t)("联系方式"), "prop" to "contact", "required" to false, "pt" to object : UTSJSONObject() {
                                                    var label = ContactLabelStyle()
                                                }), _uM("default" to withSlotCtx(fun(): Any {
                                                    return _uA(
                                                        _cV(_component_cl_input, _uM("modelValue" to formData.value.contact, "onUpdate:modelValue" to fun(str: String){
                                                            // Contact edits write straight into
                                                            // formData.value.contact, which is sent as
                                                            // contactInformation in the request.
                                                            formData.value.contact = str
                                                        }, "placeholder" to unref(t)("手机号/邮箱"), "border" to false, "adjust-position" to true, "pt" to object : UTSJSONObject() {
                                                            var className = "-important-bg--bracket-start--hash-F9F9F9-bracket-end- "
                                                        }, "class" to _nC(_uM("dark-colon--important-bg--bracket-start--hash-4C4C4C-bracket-end-" to unref(isDark)))), null, 8, _uA(
                                                            "modelValue",
                                                            "onUpdate:modelValue",
                                                            "placeholder",
                                                            "class"
                                                        ))
                                                    )
                                                }), "_" to 1), 8, _uA(
                                                    "label"
                                                ))
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "modelValue",
                                            "onUpdate:modelValue",
                                            "rules"
                                        )),
                                        _cV(_component_cl_button, _uM("size" to "large", "type" to "primary", "loading" to loading.value, "pt" to object : UTSJSONObject() {
                                            var className = "h--bracket-start-114rpx-bracket-end- mt-6"
                                        }, "onClick" to handleSubmit), _uM("default" to withSlotCtx(fun(): Any {
                                            return _uA(
                                                _tD(unref(t)("提交"))
                                            )
                                        }), "_" to 1), 8, _uA(
                                            "loading"
                                        ))
                                    )
                                }), "_" to 1))
                            ))
                        ), 4)
                    )
                }), "_" to 1))
            }
        }
        /**
         * Computed once on first access by merging this page's styles0 with the app-wide
         * GenApp.styles.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // 'header' sets the height of the header view above. The nested cl-text entry
                // applies bold only under the '.cl-form-item__label ' selector.
                return _uM("header" to _pS(_uM("height" to "379rpx")), "box" to _pS(_uM("marginBottom" to 0, "display" to "flex", "flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "flexDirection" to "column", "justifyContent" to "space-between", "borderBottomLeftRadius" to 0, "borderBottomRightRadius" to 0)), "cl-text" to _uM(".cl-form-item__label " to _uM("!fontWeight" to "bold")))
            }
        var inheritAttrs = true
        /**
         * No injections, emits or props are declared. components is empty because the render
         * function resolves each component by name.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
