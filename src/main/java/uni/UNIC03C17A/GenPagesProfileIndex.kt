/*
 * Renders the profile page inside a cl-page: a header, the user's avatar with an editable
 * nickname, a membership banner and a tappable list of links. The companion setup function reads
 * the user from the store, builds reactive state, and returns a render closure that reads that
 * state each time it runs. Nickname editing toggles between two states held in imgEdit. Tapping
 * the name shows an input bound to the local nickName buffer, and blurring it sends a moderation
 * request before updating and reloading the user through the store. The constructor hooks page
 * events so scroll offsets are forwarded and updateTitle runs on show and on locale changes.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.IUTSObject
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
open class GenPagesProfileIndex : Page {
    /**
     * Hooks are registered against __ins so they bind to this page instance. The locale watcher is
     * only created when onLoad fires and is not immediate, so it does not call updateTitle until
     * locale changes after load.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Each scroll event passes only its scrollTop value to scroller.emit; the other scroll
            // fields are not forwarded.
            scroller.emit(options.scrollTop)
        }
        , __ins)
        onPageShow(fun(){
            updateTitle()
        }
        , __ins)
        onLoad(fun(_: OnLoadOptions){
            watch(locale, fun(){
                updateTitle()
            }
            )
        }
        , __ins)
    }
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        /**
         * Runs once per page instance. It gathers the store's user, builds the refs and computeds
         * shared by the handlers and the render closure, registers the nickname watcher, and
         * returns the render closure.
         */
        var setup: (GenPagesProfileIndex) -> Any? = fun(_props: GenPagesProfileIndex): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileIndex
            val _cache = __ins.renderCache
            val ui: Ui = useUi()
            val store: Store = useStore()
            val _user: User = store.user
            // Local edit buffer for the nickname. The input writes into it, handleBlur reads it,
            // and the watcher below resets it from the stored value.
            val nickName: Ref<String> = ref("")
            // Read-only view of the store's current user info. It may be null, so every read below
            // uses ?. with a fallback.
            val info: ComputedRef<UserInfo?> = computed(fun(): UserInfo? {
                    return _user.info.value
                }
            )

            // True shows the nickname as text with an edit icon, and false shows the input.
            // handleBlur sets it back to true only when the name is empty or the update and reload
            // succeed.
            val imgEdit: Ref<Boolean> = ref(true)
            // Each row becomes a cl-list-item keyed by its label, so labels must stay unique.
            // Every row here starts with a slash, so onItemClick sends each one through router.to,
            // including the webview rows that carry their target in a query string.
            val data: Ref<UTSArray<ClListItem>> = ref(_uA(
               ClListItem("账号", "/pages/profile/account", "/static/profile/238555@2x.png", "/static/profile/238555.png"),
                ClListItem("用户协议", "/pages/webview/index?url=https://static.example/index/usr.html&title=用户协议", "/static/profile/238547@2x.png", "/static/profile/238547.png"),
                ClListItem("隐私政策", "/pages/webview/index?url=https://static.example/index/index.html&title=隐私政策", "/static/profile/238557@2x.png", "/static/profile/238557.png"),
                ClListItem("问题反馈", "/pages/profile/feedback", "/static/profile/238556@2x.png", "/static/profile/238556.png"),
                ClListItem("关于知\u5541", "/pages/chat/announcement", "/static/profile/wj.png", "/static/profile/wj-b.png"),
                ClListItem("联系我们", "/pages/webview/index?url=https://work.weixin.qq.com/kfid/YOUR_KF_ID&title=联系我们", "/static/profile/lxwm.png", "/static/profile/lxwm-b.png")
            ))
            // 没有会员 id 时为 true
            val isVIP: Boolean = (_user.vip.value as UserVipInfoEntity?)?.id === null
            /**
             * 点击列表项事件
             * @param path 路由地址
             * @param idx 序号
             */
            fun onItemClick(path: String, idx: Number?) {
                // An item whose idx is 4 shows a notice about collecting phone or email data first
                // (no row in data sets idx). It navigates only from the notice's callback, so
                // closing the notice another way means no navigation.
                if (numberEquals(idx, 4)) {
                    ui.showTips("该问卷会收集手机号/邮箱信息用于奖励发放，可选择不填写，视为自动放弃奖励。") {
                        router.to(path)
                    }
                } else if (path.startsWith("http")) {
                    // A path beginning with http, which also covers https, is not a route, so it
                    // is handed to the webview page as data.url through push.
                    router.push(PushOptions(url = "/pages/webview/index", data = PushUrlData(url = path)))
                } else {
                    router.to(path)
                }
            }
            /**
             * 昵称输入框失焦：校验敏感词后更新昵称
             */
            fun handleBlur(): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    // An emptied input acts as a cancel. The buffer is restored from the stored
                    // nickname and display mode returns, with no request sent.
                    if (nickName.value.length == 0) {
                        imgEdit.value = true
                        nickName.value = info.value?.nickName ?: ""
                        return@w
                    }
                    try {
                        // ModerationRequestData copies the buffer's text at this moment. A null
                        // result ends the handler with the input still showing.
                        val moderationRequest = request(RequestOptions__1(url = "/api/private/message/text/moderation", method = "GET", data = ModerationRequestData(msg = nickName))).await()
                        if (moderationRequest == null) return@w
                        // The response is serialised and parsed again to get a typed Res. Any code
                        // other than 200 returns silently, leaving edit mode on and the typed name
                        // in the buffer.
                        val moderationRes = JSON.parse<Res>((moderationRequest as UTSJSONObject).toJSONObject().toJSONString())
                        if (!numberEquals(moderationRes?.code, 200)) return@w
                        // The update body is built by copying the current info into a fresh object
                        // and then applying NickNameBody, so its nickName overrides the old one
                        // while the other info fields are sent unchanged. When info is null, only
                        // nickName is sent.
                        _user.update(UTSJSONObject.assign<IUTSObject>(UTSJSONObject(), info.value ?: UTSJSONObject(), NickNameBody(nickName))).await()
                        // If the reload changes the stored nickname, the watcher below copies it
                        // back into the buffer.
                        _user.get().await()
                        imgEdit.value = true
                    } catch (error: Throwable) {
                        // Any exception from the request, parsing, update or reload ends up here
                        // and shows the same toast whatever its cause. imgEdit stays false, so the
                        // input remains open.
                        ui.showToast(ClToastOptions(title = "昵称包含敏感词,请重新输入"))
                    }
                })
            }

            fun handleClickToPay() {
                 router.push(PushOptions(url = "/pages/pay/index", type = "redirectTo"))
            }
            // This keeps the local edit buffer equal to the stored nickname, from the page's opening
            // and whenever the store's value changes, falling back to an empty string.
            watch<String>(computed(fun(): String {
	            return info.value?.nickName ?: ""
            }
            ), fun(value: String?){
	            nickName.value = value ?: ""
            }
            , WatchOptions(deep = true, immediate = true))
            // Resolves its child components on every call and rebuilds the tree from the current
            // state. unref lets it read refs and plain values alike.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_profile_avatar = resolveEasyComponent("profile-avatar", GenPagesProfileComponentsAvatarClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUiComponentsClListItemClListItemClass)
                val _component_m_box = resolveEasyComponent("m-box", GenComponentsBoxIndexClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "p-3"), _uA(
                            _cV(_component_profile_nav, _uM("title" to "个人主页", "show-set" to "")),
                            _cV(_component_profile_avatar, _uM("is-user" to "", "img" to unref(info)?.avatars), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    if (isTrue(unref(imgEdit))) {
                                        _cE("view", _uM("key" to 0, "class" to "flex flex-row justify-center items-center mt-5 h--bracket-start-70rpx-bracket-end-", "onClick" to fun(){
                                            // Tapping anywhere in the name row enters edit mode,
                                            // and the input branch then renders with autofocus.
                                            imgEdit.value = false
                                        }), _uA(
                                            _cE("view", _uM("class" to "flex-row align-center relative px-5 text-center justify-center"), _uA(
                                                _cV(_component_cl_text, _uM("size" to 36, "pt" to object: UTSJSONObject() {
                                                    var className = "mr-1 font-bold"
                                                }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                    return _uA(
                                                        _tD(unref(t)(unref(nickName)))
                                                    )
                                                }
                                                ), "_" to 1)),
                                                _cV(_component_cl_icon, _uM("name" to "icon-bianji", "color" to "#999", "size" to 24, "pt" to object: UTSJSONObject() {
                                                    var className = "absolute right-0 top-0 bottom-0 m-auto"
                                                }))
                                            ))
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    } else {
                                        _cE("view", _uM("key" to 1, "class" to "flex flex-row justify-center items-center mt-5 border-bottom h--bracket-start-70rpx-bracket-end-"), _uA(
                                            _cV(_component_cl_input, _uM("placeholderClass" to "text-center", "autofocus" to "", "pt" to object: UTSJSONObject() {
                                                var className = "-important-w--bracket-start-207rpx-bracket-end- -mt-1 text-center -important-bg-transparent font-bold"
                                                var inner = InputPt()
                                            }, "modelValue" to unref(nickName), "onUpdate:modelValue" to fun(`$event`: String){
	                                            // Every edit writes the typed text into nickName, so
	                                            // handleBlur sees the latest value. The stored
	                                            // nickname is untouched until the update succeeds.
	                                            trySetRefValue(nickName, `$event`)
	                                        }, "border" to false, "onBlur" to ::handleBlur), null, 8, _uA(
                                                "modelValue"
                                            ))
                                        ))
                                    }
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "img"
                            )),
                            _cE("view", _uM("class" to "relative mb-3 mt--bracket-start--30rpx-bracket-end-"), _uA(
                                if (isTrue(isVIP)) {
                                    _cV(_component_cl_image, _uM("key" to 0, "src" to "/static/profile/icon-v2.png", "mode" to "widthFix", "width" to "100%", "height" to "283rpx"))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(!isVIP)) {
                                    _cV(_component_cl_image, _uM("key" to 1, "src" to "/static/profile/icon-v8.png", "mode" to "widthFix", "width" to "100%", "height" to "283rpx"))
                                } else {
                                    _cC("v-if", true)
                                },
                                _cE("view", _uM("class" to "absolute top--bracket-start-115rpx-bracket-end- left--bracket-start-40rpx-bracket-end-", "style" to _nS(_uM("z-index" to "999"))), _uA(
                                    if (isTrue(!isVIP)) {
                                        // This badge appears only when isVIP is false. Its
                                        // wrapper's z-index of 999 layers it over the icon-v8
                                        // banner shown in that same case.
                                        _cE("image", _uM("key" to 0, "src" to "/static/profile/icon-v9.png", "mode" to "widthFix", "style" to _nS(_uM("width" to "240rpx", "height" to "34rpx"))), null, 4)
                                    } else {
                                        _cC("v-if", true)
                                    }
                                ), 4)
                            )),
                            _cV(_component_m_box, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(data), fun(item, index, __index, _cached): Any {
                                        return _cV(_component_cl_list_item, _uM("key" to item.label, "arrow" to "", "hoverable" to "", "pt" to object: UTSJSONObject() {
                                            var image = ImagePt()
                                        }, "label" to unref(t)(item.label), "image" to if (unref(isDark) as Boolean) {
                                            item.darkIcon
                                        } else {
                                            item.icon
                                        }, "onClick" to fun(){
                                            onItemClick(item.path, item.idx)
                                        }, "border-bottom" to (index < unref(data).length - 1)), null, 8, _uA(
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
         * Merges this page's styles0 with GenApp.styles once, on first access, and reuses the
         * result, even though styles0 builds a new map on every read.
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
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The border-bottom class gives the nickname input row its 1rpx grey bottom line.
                // The border class draws a 1-unit white border on all four sides.
                return _uM("border" to _pS(_uM("borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#ffffff", "borderRightColor" to "#ffffff", "borderBottomColor" to "#ffffff", "borderLeftColor" to "#ffffff")), "border-bottom" to _pS(_uM("borderBottomWidth" to "1rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#cccccc", "borderTopLeftRadius" to 0, "borderTopRightRadius" to 0, "borderBottomRightRadius" to 0, "borderBottomLeftRadius" to 0)))
            }
    }
}
