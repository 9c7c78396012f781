/*
 * Renders a profile page that shows the current user's avatar and nickname, lets the user rename
 * themselves inline, and lists four navigation rows below. The constructor ties page lifecycle
 * events to `scroller` and `updateTitle`, while `setup` builds the reactive state and returns the
 * render function. The nickname flows from the store's user info through a watch into
 * `nickNameRef`, is edited through an input, and on blur is written back with `user.update`, then
 * reloaded with `user.get`. `editRef` switches the header between a display view and an input
 * view.
 */
package uni.UNI1F09456

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesProfileIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        // Every scroll offset is forwarded to `scroller`, so anything listening there tracks this
        // page's scroll position.
        onPageScroll(fun(options){
            scroller.emit(options.scrollTop)
        }
        , __ins)
        // The title is refreshed on every show, and the watch registered once in `onLoad` also
        // refreshes it whenever `locale` changes while the page is alive.
        onPageShow(fun(){
            updateTitle()
        }
        , __ins)
        onLoad(fun(options){
            watch(locale, fun(){
                updateTitle()
            }
            )
        }
        , __ins)
    }
    /**
     * Backed by the reactive `$data` map, which `data()` seeds with the package-level `t` so the
     * template can call it.
     */
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNI1F09456.t)
    }
    companion object {
        var setup: (__props: GenPagesProfileIndex) -> Any? = fun(__props: GenPagesProfileIndex): Any? {
            // The `!!` throws if `setup` runs outside an active component instance.
            var __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesProfileIndex
            val __cache = __ins.renderCache
            val user = useStore().user
            val nickNameRef = ref("")
            // Yields null whenever the store holds no user info, which the template and watch
            // below fall back from with empty strings.
            val infoRef = computed(fun(): UserInfo? { return user.info.value })
            // True shows the nickname as text; false swaps in the input, and a blur turns it back
            // to true.
            val editRef = ref(true)
            // Each row holds a label, a target path and a light and a dark icon; rows are keyed by
            // label, so labels must stay unique.
            val listRef = ref<UTSArray<ClListItem>>(_uA(
                ClListItem("账号", "/pages/profile/account", "/static/profile/238555@2x.png", "/static/profile/238555.png"),
                ClListItem("用户协议", "/pages/webview/index?url=https://static.example/index/user_agreement.html&title=用户协议", "/static/profile/238547@2x.png", "/static/profile/238547.png"),
                ClListItem("隐私政策", "/pages/webview/index?url=https://static.example/index/privacy.html&title=隐私政策", "/static/profile/238557@2x.png", "/static/profile/238557.png"),
                ClListItem("问题反馈", "/pages/profile/feedback", "/static/profile/238556@2x.png", "/static/profile/238556.png")
            ))
            // `immediate = true` fills `nickNameRef` during setup. Afterwards any change to the
            // stored nickname, including the reload after saving, overwrites whatever draft is in
            // the input.
            watch(computed(fun(): String {
                return infoRef.value?.nickName ?: ""
            }
            ), fun(nickName){
                nickNameRef.value = nickName ?: ""
            }
            , WatchOptions(immediate = true))
            // Saves the edited nickname; an empty input restores the current one instead
            val handelBlur = fun(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // Only an exactly empty string is rejected; a whitespace-only name is saved as
                    // typed.
                    if (nickNameRef.value.length == 0) {
                        editRef.value = true
                        nickNameRef.value = infoRef.value?.nickName ?: ""
                        return@w
                    }
                    // Later sources win in `assign`, so the copy of the stored info keeps every
                    // other field and only `nickName` is replaced; with no stored info, the
                    // payload carries just the nickname.
                    await(user.update(UTSJSONObject.assign(UTSJSONObject(), user.info.value ?: UTSJSONObject(), object : UTSJSONObject() {
                        var nickName = nickNameRef.value
                    })))
                    // Reloading updates `infoRef`, which fires the watch and resets `nickNameRef`
                    // to the saved value. If either await throws, the line below is skipped and
                    // the input stays open.
                    await(user.get())
                    editRef.value = true
                }
                )
            }
            // Links starting with "http" open in the in-app webview with the link passed as `url`
            // data. Every row in `listRef` starts with "/", so for example
            // "/pages/profile/feedback" goes straight to `router.to`.
            val handlePath: (path: String) -> Unit = fun(path: String){
                if (path.startsWith("http")) {
                    router.push(PushOptions(url = "/pages/webview/index", data = object : UTSJSONObject() {
                        var url = path
                    }))
                } else {
                    router.to(path)
                }
            }
            // The returned function is the render function and re-runs when any reactive value it
            // reads changes.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_profile_avatar = resolveEasyComponent("profile-avatar", GenPagesProfileComponentsAvatarClass)
                val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUiComponentsClListItemClListItemClass)
                val _component_m_box = resolveEasyComponent("m-box", GenComponentsBoxIndexClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "p-3"), _uA(
                            _cV(_component_profile_nav, _uM("title" to "个人主页", "show-set" to "")),
                            _cV(_component_profile_avatar, _uM("is-user" to "", "img" to infoRef.value?.avatars), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    if (isTrue(editRef.value)) {
                                        // Distinct keys 0 and 1 make the two branches separate
                                        // nodes, so switching modes replaces the subtree instead
                                        // of patching text into an input. Tapping the text enters
                                        // edit mode.
                                        _cE("view", _uM("key" to 0, "class" to "flex flex-row justify-center items-center mt-5 h--bracket-start-70rpx-bracket-end-", "onClick" to fun(){
                                            editRef.value = false
                                        }
                                        ), _uA(
                                            _cE("view", _uM("class" to "flex-row align-center relative px-5 text-center justify-center"), _uA(
                                                _cV(_component_cl_text, _uM("size" to 36, "pt" to object : UTSJSONObject() {
                                                    var className = "mr-1 font-bold"
                                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(unref(t)(nickNameRef.value))
                                                    )
                                                }
                                                ), "_" to 1)),
                                                _cV(_component_cl_icon, _uM("name" to "icon-bianji", "color" to "#999", "size" to 24, "pt" to object : UTSJSONObject() {
                                                    var className = "absolute right-0 top-0 bottom-0 m-auto"
                                                }))
                                            ))
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    } else {
                                        // Edit branch. `autofocus` focuses the input as it
                                        // appears, and leaving it triggers `handelBlur`.
                                        _cE("view", _uM("key" to 1, "class" to "flex flex-row justify-center items-center mt-5 border-bottom h--bracket-start-70rpx-bracket-end-"), _uA(
                                            _cV(_component_cl_input, _uM("placeholderClass" to "text-center", "autofocus" to "", "pt" to object : UTSJSONObject() {
                                                var className = "-important-w--bracket-start-207rpx-bracket-end- -mt-1 text-center -important-bg-transparent font-bold"
                                                var inner = object : UTSJSONObject() {
                                                    var className = "text-center -important-text--bracket-start-36rpx-bracket-end- "
                                                }
                                            }, "modelValue" to nickNameRef.value, "onUpdate:modelValue" to fun(`value`: String){
                                                // Each keystroke writes into `nickNameRef`, so the
                                                // blur handler reads the latest typed text.
                                                trySetRefValue(nickNameRef, `value`)
                                            }
                                            , "border" to false, "onBlur" to handelBlur), null, 8, _uA(
                                                "modelValue"
                                            ))
                                        ))
                                    }
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "img"
                            )),
                            _cV(_component_m_box, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(listRef), fun(item, index, __index, _cached): Any {
                                        // Flag 8 with the listed names marks only those props as
                                        // dynamic. The divider is set while `index < length - 1`:
                                        // with four rows, indexes 0 to 2 get a bottom border and
                                        // index 3 does not.
                                        return _cV(_component_cl_list_item, _uM("key" to item.label, "arrow" to "", "hoverable" to "", "pt" to object : UTSJSONObject() {
                                            var image = object : UTSJSONObject() {
                                                var width: Number = 46
                                                var height: Number = 46
                                            }
                                        }, "label" to unref(t)(item.label), "image" to if (unref(isDark)) {
                                            item.darkIcon
                                        } else {
                                            item.icon
                                        }
                                        , "onClick" to fun(){
                                            handlePath(item.path)
                                        }
                                        , "border-bottom" to (index < unref(listRef).length - 1)), null, 8, _uA(
                                            "label",
                                            "image",
                                            "onClick",
                                            "border-bottom"
                                        ))
                                    }
                                    ), 128)
                                )
                            }
                            ), "_" to 1))
                        ))
                    )
                }
                ), "_" to 1))
            }
        }
        /**
         * Computed once on first access, combining this page's `styles0` with the app-wide
         * `GenApp.styles`.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        /**
         * A getter, so each read builds a new map. "border-bottom" is the thin divider class used
         * under the nickname input.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("border" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff")), "border-bottom" to _pS(_uM("borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#cccccc", "borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0)))
            }
        /**
         * The remaining companion fields declare no props, emits, injections or local components;
         * child components are resolved by name inside the render function instead.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
