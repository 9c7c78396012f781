/*
 * Renders a profile avatar block: a round avatar image with an optional camera badge that opens a
 * cropper page, and beneath it either a tappable nickname line leading to the settings page or an
 * inline text input for the name. Two immediate watchers in setup turn props into local refs: one
 * copies nickName into username, the other picks the avatar URL. The returned render closure reads
 * those refs. A local username ref is exposed to the parent, which reaches it through the username
 * property. The input also emits update:modelValue with the typed text.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesProfileComponentsAvatar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    open var title: String by `$props`

    open var edit: Boolean by `$props`

    open var img: String by `$props`

    open var showCamera: Boolean by `$props`

    open var nickName: String by `$props`

    open var isUser: Boolean by `$props`

    open var modelValue: String by `$props`

    /**
     * Holds the package-level t function, set by data(). The render closure calls it on the
     * literal shown when the name is empty.
     */
    open var t: Any? by `$data`

    /**
     * Reads and writes the ref that setup passes to __expose. The cast to String depends on setup
     * having exposed username before this property is used.
     */
    open var username: String
        get() {
            return unref(this.`$exposed`["username"]) as String
        }
        set(value) {
            setRefValue(this.`$exposed`, "username", value)
        }

    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }

    companion object {
        var name = "avatar"
        /**
         * Built once on first access from styles0. At present this is only the icon-camera class.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(
                _uA(
                    styles0
                )
            )
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The only declared event, emitted from handleInput on every keystroke in the name input.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * With the defaults, edit is true, so the read-only nickname line is shown instead of the
         * input. showCamera is true, so the badge appears. isUser is false, so an empty img falls
         * back to the non-user default image.
         */
        var props: Map<String, Map<String, Any?>> = _nP(
            _uM(
                "title" to _uM(
                    "type" to "String",
                    "default" to ""
                ),
                "edit" to _uM(
                    "type" to "Boolean",
                    "default" to true
                ),
                "img" to _uM(
                    "type" to "String",
                    "default" to ""
                ),
                "showCamera" to _uM(
                    "type" to "Boolean",
                    "default" to true
                ),
                "nickName" to _uM(
                    "type" to "String",
                    "default" to ""
                ),
                "isUser" to _uM(
                    "type" to "Boolean",
                    "default" to false
                ),
                "modelValue" to _uM(
                    "type" to "String",
                    "default" to ""
                )
            )
        )
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "title",
            "edit",
            "img",
            "showCamera",
            "nickName",
            "isUser",
            "modelValue"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (GenPagesProfileComponentsAvatar, SetupContext) -> Any? = fun(__props: GenPagesProfileComponentsAvatar, __setupCtx: SetupContext): Any? {
            val __expose = __setupCtx.expose
            val __instance = getCurrentInstance()!!
            val _ctx = __instance.proxy as GenPagesProfileComponentsAvatar
            val _cache = __instance.renderCache
            val store = useStore()
            val user = store.user
            // Starts empty but is filled by the immediate img watcher before the first render.
            val imgUrl = ref("")
            // Later overwritten straight away by the immediate nickName watcher, so the prop value
            // at setup is what the first render shows.
            val username = ref(__props.nickName ?: "")
            fun emit(event: String, vararg args: Any?) {
                __instance.emit(event, *args)
            }
            fun gen_handleClickCamera_fn() {
                // Keeps taps on the avatar inert when the camera badge is hidden, so the cropper
                // is reachable only while the badge shows.
                if (__props.showCamera == false) {
                    return
                }
                router.push(
                    PushOptions(
                        path = "/pages/profile/avatar-cropper",
                        animationType = "slide-in-bottom"
                    )
                )
            }
            fun gen_handleInput_fn(detail: UniInputEvent) {
                // Sends only the raw input value. The local username ref is updated separately by
                // the input's onUpdate:modelValue handler, so the parent's v-model and the
                // displayed name both change.
                emit("update:modelValue", detail.detail.value)
            }
            fun gen_handleClickEdit_fn() {
                router.to("/pages/profile/setting?back=1&user=1")
            }
            // Because it is immediate, username matches nickName from setup onward. Any later
            // nickName change from the parent replaces text the user has typed into the input.
            watch(
                source = computed<String>(fun(): String {
                    return __props.nickName
                }),
                cb = fun(newVal: String){
                    username.value = newVal
                },
                options = WatchOptions(immediate = true, deep = true)
            )
            // The callback ignores its argument and reads the props directly. The watched source
            // depends only on img, so a change to isUser alone does not swap the default image.
            // For example, img "" with isUser true selects default__28, while img "a.png" is used
            // as is.
            watch(
                source = computed<String>(fun(): String {
                    return __props.img
                }),
                cb = fun(){
                    // Without an image, fall back to the default avatar for the user or the other kind
                    imgUrl.value = if (!isNull(__props.img) && __props.img.length > 0) __props.img else if (__props.isUser) default__28 else default__29
                },
                options = WatchOptions(immediate = true, deep = true)
            )
            val handleClickCamera = ::gen_handleClickCamera_fn
            val handleInput = ::gen_handleInput_fn
            val handleClickEdit = ::gen_handleClickEdit_fn
            // Lets a parent read or set the current name through the component's exposed username.
            __expose(_uM("username" to username))
            return fun(): Any? {
                val _component_cl_avatar = resolveEasyComponent("cl-avatar", GenUniModulesCoolUiComponentsClAvatarClAvatarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                return _cE("view", _uM("class" to "flex items-center justify-center my-10"), _uA(
                    _cE("view", _uM("class" to "relative", "onClick" to handleClickCamera), _uA(
                        _cV(_component_cl_avatar, _uM("src" to unref(imgUrl), "size" to 180, "rounded" to "", "pt" to object : UTSJSONObject() {
                            var className = "border border-solid border-white"
                            var border = true
                        }), null, 8, _uA(
                            "src"
                        )),
                        if (isTrue(_ctx.showCamera)) {
                            // The badge is absolutely placed inside the relative wrapper, so it
                            // sits on the avatar's bottom-right corner. When showCamera is false,
                            // a placeholder comment node takes its place.
                            _cE("view", _uM("key" to 0, "class" to "icon-camera"), _uA(
                                _cV(_component_cl_icon, _uM("name" to "icon-xiangji1fill", "color" to "#999", "size" to 28))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    )),
                    renderSlot(_ctx.`$slots`, "default", UTSJSONObject(), fun(): UTSArray<Any> {
                        return _uA(
                            if (isTrue(_ctx.edit)) {
                                _cE("view", _uM("key" to 0, "class" to "flex flex-row justify-center items-center mt-5", "onClick" to handleClickEdit), _uA(
                                    _cV(_component_cl_text, _uM("size" to 36, "pt" to object : UTSJSONObject() {
                                        // An empty name adds the grey text-zinc-400 class. For
                                        // example, username "" gives "mx-2 font-bold
                                        // text-zinc-400", and "Ann" gives "mx-2 font-bold ".
                                        var className = "mx-2 font-bold ".plus(if (unref(username).length > 0) "" else " text-zinc-400")
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(if (unref(username).length > 0) unref(username) else unref(uni.UNIC03C17A.t)("设置昵称"))
                                        )
                                    }), "_" to 1), 8, _uA(
                                        "pt"
                                    )),
                                    _cV(_component_cl_icon, _uM("name" to "icon-bianji", "color" to "#999", "size" to 24))
                                ))
                            } else {
                                _cE("view", _uM("key" to 1, "class" to "flex flex-row justify-center items-center mt-5"), _uA(
                                    _cV(_component_cl_input, _uM("placeholderClass" to "text-center font-normal", "pt" to object : UTSJSONObject() {
                                        var className = "-important-w--bracket-start-456rpx-bracket-end- -important-h--bracket-start-114rpx-bracket-end- -important-rounded--bracket-start-117rpx-bracket-end- text-center"
                                        var inner = object : UTSJSONObject() {
                                            var className = "text-center font-bold"
                                        }
                                    }, "modelValue" to unref(username), "onUpdate:modelValue" to fun(`$event`: String){
                                        trySetRefValue(username, `$event`)
                                    }, "border" to false, "onInput" to handleInput), null, 8, _uA(
                                        "modelValue"
                                    ))
                                ))
                            }
                        )
                    })
                ))
            }
        }
        /**
         * A getter, so each read builds a new map. The 24rpx radii on a 50rpx square make the
         * white camera badge almost round.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "icon-camera" to _pS(
                        _uM("backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "position" to "absolute", "right" to 0, "bottom" to 0, "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "width" to "50rpx", "height" to "50rpx")
                    )
                )
            }
    }
}
