/*
 * Shows a breathing element that opens a bottom popup when tapped, and in that popup lets the user
 * type a nickname or pick one of three suggestions. On submit, the name goes first to a moderation
 * endpoint and, only if that returns code 200, to a naming endpoint. Then the stored user is
 * refreshed, the popup closes and "ok" is emitted with the name. The visible ref drives both the
 * breathing view and the popup, and formData is shared by the input, the suggestion taps and the
 * submit. The suggestions live in randomThree, which is filled on mount and again on each refresh
 * tap.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesChatComponentsSetName : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    override fun data(): Map<String, Any?> {
        // Exposes the global t through component data, so the `t` property below reads it from
        // `$data`.
        return _uM("t" to uni.UNIC03C17A.t)
    }
    open var t: Any? by `$data`
    companion object {
        /**
         * Builds the reactive state and handlers once per instance and returns the render function
         * that closes over them.
         */
        var setup: (__props: GenPagesChatComponentsSetName) -> Any? = fun(__props: GenPagesChatComponentsSetName): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesChatComponentsSetName
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val user = useStore().user
            val form = useForm()
            val formRef = form.formRef
            val validate = form.validate
            val clearValidate = form.clearValidate
            // While false, only the breathing view shows; while true, the popup is open and the
            // breathing view is replaced by a v-if placeholder comment.
            val visible = ref(false)
            // Holds the one editable nickname, bound to the input and overwritten by suggestion
            // taps.
            val formData = ref(FormData(nickName = ""))
            val nickNameList = _uA("\u5541\u5541", "\u6d6a\u6d6a", "\u4e91\u7c92", "\u5466\u53fd", "\u84dd\u5b9d", "\u6ce2\u6ce2", "\u557e\u5b50", "\u5c0f\u557e", "\u5541\u53fd", "\u53fd\u84dd", "\u53fd\u5149", "\u5541\u4e38", "\u8f7b\u557e", "\u5c0f\u5657", "\u5657\u5657", "\u5541\u70b9", "Lumi", "Bitee", "Pico", "Nubo", "Lulo", "Zappy", "Vee", "Vio", "Bluvi", "\u5c0f\u5541", "\u5541\u5b9d", "\u5541\u4ed4", "Resso", "Ree", "Resi", "\u5c0f\u56de", "Echoo", "\u4fe1\u4ed4", "\u6e5b\u6e5b", "\u70b9\u70b9", "\u5c0f\u6f88")
            // Starts empty and is filled by handleClickReplace, so the suggestion row renders
            // nothing until mount runs.
            val randomThree = ref(_uA<String>())
            // Picks three consecutive names starting at a random offset
            fun gen_handleClickReplace_fn() {
                // The offset is capped at length minus 3 so the slice always has three names: with
                // 37 names, floor(random * 35) gives 0 to 34, and slice(34, 37) takes the last
                // three.
                val index: Number = Math.floor(Math.random() * (nickNameList.length - 2))
                randomThree.value = nickNameList.slice(index, index + 3)
            }
            val handleClickReplace = ::gen_handleClickReplace_fn
            // Fills the suggestions on mount, so they are ready before the popup is first opened.
            onMounted(fun(){
                handleClickReplace()
            }
            )
            fun gen_handleClick_fn() {
                visible.value = true
            }
            val handleClick = ::gen_handleClick_fn
            // Returns a promise that wraps a suspend block, so the button's onClick can start the
            // async check-then-save sequence.
            fun gen_handleSubmit_fn(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Only an exact empty string is rejected here, so a name made only of spaces
                    // still goes on to moderation.
                    if (formData.value.nickName == "") {
                        showToast(ShowToastOptions(title = t("请输入昵称"), icon = "none"))
                        return@w
                    }
                    try {
                        // Sends the current name as the msg field of a GET request, and the naming
                        // call only runs after this resolves.
                        val requestTask = await(request(RequestOptions__1(url = "/api/private/message/text/moderation", method = "GET", data = ModerationRequestTask(formData))))
                        if (requestTask != null) {
                            // Round-trips the response through a JSON string to read it as Res,
                            // so code can be compared as a number.
                            val res = JSON.parse<Res>((requestTask as UTSJSONObject).toJSONObject().toJSONString())
                            // Only code 200 continues; any other code ends the handler with no
                            // toast, and the popup stays open.
                            if (numberEquals(res?.code, 200)) {
                                await(request(RequestOptions__1(url = "/api/user/naming", data = NamingRequestData(formData))))
                                // Awaits the user refresh before closing, so listeners of "ok" see
                                // the updated user.
                                await(user.get())
                                visible.value = false
                                // Emits the name read after both awaits, so a value typed during
                                // the requests is the one sent.
                                emit("ok", formData.value.nickName)
                            }
                        }
                    } catch (e: Throwable) {
                        // Any throw from either request, the JSON round-trip or user.get ends here
                        // and shows the same translated toast.
                        console.log(e)
                        showToast(ShowToastOptions(title = t("昵称包含敏感词,请重新输入"), icon = "none"))
                    }
                }
                )
            }
            val handleSubmit = ::gen_handleSubmit_fn
            fun gen_handleClickItem_fn(item: String) {
                // Replaces whatever was typed, and the bound input shows the chosen name.
                formData.value.nickName = item
            }
            val handleClickItem = ::gen_handleClickItem_fn
            // Re-runs on each change to visible, formData or randomThree and rebuilds the whole
            // vnode tree.
            return fun(): Any? {
                val _component_chat_breathe = resolveEasyComponent("chat-breathe", GenPagesChatComponentsBreatheClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                return _cE(Fragment, null, _uA(
                    if (isTrue(!visible.value)) {
                        _cE("view", _uM("key" to 0, "class" to "flex-1 items-center justify-center"), _uA(
                            _cV(_component_chat_breathe, _uM("onClick" to handleClick))
                        ))
                    } else {
                        _cC("v-if", true)
                    },
                    _cV(_component_cl_popup, _uM("modelValue" to visible.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                        visible.value = `$event`
                    }
                    , "ref" to "popupRef", "direction" to "bottom", "mask-closable" to false, "size" to 915, "swipe-close" to false, "show-close" to false, "pt" to PopupPt()), _uM("default" to withSlotCtx(fun(): UTSArray<Any?> {
                        return _uA(
                            _cE("view", _uM("class" to "relative rounded-xl rounded-bl-none rounded-br-none"), _uA(
                                _cE("image", _uM("src" to default__46, "class" to "w-full h-full absolute top-0 left-0 bottom-0")),
                                _cE("view", _uM("style" to _nS(_uM("height" to "95px"))), null, 4 /* STYLE */),
                                _cV(_component_cl_text, _uM("color" to "#333", "size" to 38, "pt" to object : UTSJSONObject() {
                                    var className = "px-4 mb-4 font-bold"
                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                    return _uA(
                                        _tD(unref(t)("给我取个你喜欢的名字吧！"))
                                    )
                                }
                                ), "_" to 1)),
                                _cE("view", _uM("class" to "items-center p-4 pb-0"), _uA(
                                    _cE("view", _uM("class" to "relative w-full"), _uA(
                                        _cE("image", _uM("src" to default__47, "class" to "w-full h-full absolute top-0 left-0 bottom-0")),
                                        _cV(_component_cl_input, _uM("modelValue" to formData.value.nickName, "onUpdate:modelValue" to fun(`$event`: String) {
                                            formData.value.nickName = `$event`
                                        }
                                        , "placeholder" to unref(t)("你可以称呼我为..."), "cursor-spacing" to 120, "maxlength" to 30, "border" to false, "pt" to object : UTSJSONObject() {
                                            var className = "-important-bg-transparent -important-h--bracket-start-109rpx-bracket-end-"
                                            var inner = InputPtInner()
                                        }), _uM("append" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _cV(_component_cl_text, _uM("color" to "#999", "pt" to object : UTSJSONObject() {
                                                    var className = "mr-2"
                                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(formData.value.nickName.length) + "/30 "
                                                    )
                                                }
                                                ), "_" to 1))
                                            )
                                        }
                                        ), "_" to 1), 8, _uA(
                                            "modelValue",
                                            "onUpdate:modelValue",
                                            "placeholder"
                                        ))
                                    )),
                                    _cE("view", _uM("class" to "flex-row justify-between w-full mt-4"), _uA(
                                        _cE(Fragment, null, RenderHelpers.renderList(randomThree.value, fun(item, index, __index, _cached): Any {
                                            return _cE("view", _uM("class" to "relative py-3 rounded-xl text-center items-center", "style" to _nS(_uM("width" to "211rpx")), "index" to index, "onClick" to fun(){
                                                handleClickItem(item)
                                            }
                                            ), _uA(
                                                _cE("image", _uM("src" to default__48, "class" to "absolute top-0 left-0 w-full h-full")),
                                                _cE("text", _uM("class" to _nC(_uA(
                                                    "text--bracket-start--hash-999-bracket-end-",
                                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                                ))), _tD(unref(t)(item)), 3 /* TEXT, CLASS */)
                                            ), 12, _uA(
                                                "index",
                                                "onClick"
                                            ))
                                        }
                                        ), 256 /* UNKEYED_FRAGMENT */)
                                    )),
                                    _cE("view", _uM("class" to "justify-center items-center flex-row my-4", "onClick" to handleClickReplace), _uA(
                                        _cV(_component_cl_icon, _uM("name" to "icon-shuaxin", "color" to "#999")),
                                        _cV(_component_cl_text, _uM("color" to "#999", "pt" to object : UTSJSONObject() {
                                            var className = "ml-2"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            return _uA(
                                                _tD(unref(t)("换一批"))
                                            )
                                        }
                                        ), "_" to 1))
                                    )),
                                    _cV(_component_cl_button, _uM("size" to "large", "pt" to object : UTSJSONObject() {
                                        var className = "w--bracket-start-665rpx-bracket-end- h--bracket-start-110rpx-bracket-end- "
                                    }, "onClick" to handleSubmit), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(unref(t)("取好啦"))
                                        )
                                    }
                                    ), "_" to 1))
                                )),
                                _cE("view", _uM("style" to _nS(_uM("height" to "50px", "background-color" to "#fff"))), null, 4 /* STYLE */)
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "modelValue",
                        "onUpdate:modelValue"
                    ))
                ), 64)
            }
        }

        /**
         * No scoped styles; all styling comes from class strings and inline styles in the render
         * function.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares "ok" as this component's only emitted event, the one handleSubmit fires on
         * success.
         */
        var emits: Map<String, Any?> = _uM("ok" to null)
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
