/*
 * Builds an account-management page that shows the signed-in user's phone, email, birthday and
 * emergency-contact fields and offers logout, history clearing and account deletion. The companion
 * setup reads the user record from the store through a computed value, defines three
 * confirm-then-act handlers, and returns a render function that wires list items and text buttons
 * to those handlers. Each field row navigates through to, and each action goes through
 * ui.showConfirm before calling user.logout, either directly or after a DELETE request resolves.
 * The constructor forwards scroll offsets to scroller and calls updateTitle when the page is shown
 * and on each locale change.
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
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.console

/**
 * Page instance whose only own reactive field is t; the handlers and the render tree are all built
 * in the companion setup.
 */
open class GenPagesProfileAccount : Page {
    /**
     * The hooks are registered against __ins, so they fire only for this page instance.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Passes each scroll offset to scroller, so listeners outside this page can follow
            // this page's scroll position.
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun() {
            // Runs every time the page becomes visible, including when the user comes back from
            // the edit pages this page opens.
            updateTitle()
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // The watcher is created inside onLoad, so locale changes call updateTitle only after
            // the page has loaded.
            watch(locale, fun() {
                updateTitle()
            })
        }, __ins)
    }

    /**
     * Delegates to the $data map, so reads and writes go to the "t" entry seeded by data().
     */
    open var t: Any? by `$data`

    override fun data(): Map<String, Any?> {
        // Seeds the instance data with the package-level t; the render function reads that
        // package-level value through unref(t) rather than this field.
        return _uM("t" to uni.UNIC03C17A.t)
    }

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesProfileAccount) -> Any? = fun(__props): Any? {
        // The non-null assertion throws if setup runs without a current component instance.
        val instance = getCurrentInstance()!!
        val _ctx = instance.proxy as GenPagesProfileAccount
        val _cache = instance.renderCache
        val ui = useUi()
        val store = useStore()
        val user = store.user
        // Re-evaluates whenever user.info changes; the cast yields null when no info is stored,
        // and every row then falls back to its placeholder text.
        val info = computed<UserInfo?>(fun(): UserInfo? {
            return user.info.value as UserInfo?
        }
        )
        // Lets the onClick lambdas in the render tree pass a plain route string to router.to.
        val to = fun(url: String){
            router.to(url)
        }
        val logout = fun(){
            // The confirm callback receives a string result; only the exact value "confirm" logs
            // the user out.
            ui.showConfirm(ClConfirmOptions(title = t("退出登录"), content = t("确定要退出登录吗？"), complete = { res: String ->
                if (res == "confirm") {
                    user.logout()
                } else {
                    // Any other result, such as a dismissal, only writes a console line and leaves
                    // the session untouched.
                    console.log("用户取消操作")
                }
            }
            ))
        }
        
        val handleClearHistory = fun(){
            ui.showConfirm(ClConfirmOptions(title = t("清除历史"), content = t("是否确定清除账号相关历史消息？"), complete = { res: String ->
                if (res == "confirm") {
                    // user.logout runs only inside then, so if the DELETE request does not
                    // resolve, no toast appears and the user stays signed in.
                    request(RequestOptions__1(url = "/api/user/delHistory", method = "DELETE")).then(fun(){
                        ui.showToast(ClToastOptions(message = t("清除历史消息成功")))
                        user.logout()
                    })
                }
            }
            ))
        }
        
        val handleCancel = fun(){
            ui.showConfirm(ClConfirmOptions(title = t("注销账号"), content = t("是否确定注销？"), complete = { res: String ->
                if (res == "confirm") {
                    // The path is built from info at the moment of confirmation, so an id of 42
                    // gives "/api/user/42"; logout again waits for the request to resolve.
                    request(RequestOptions__1(url = "/api/user/" + (info.value?.id), method = "DELETE")).then(fun(){
                        ui.showToast(ClToastOptions(message = t("注销账号成功")))
                        user.logout()
                    })
                }
            }
            ))
        }
        
        // The returned function is the render function; it resolves each child component by tag
        // name on every render.
        return fun(): Any? {
            val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
            val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
            val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUiComponentsClListItemClListItemClass)
            val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
            val _component_m_box = resolveEasyComponent("m-box", GenComponentsBoxIndexClass)
            val _component_m_safe_bottom = resolveEasyComponent("m-safe-bottom", GenComponentsSafeBottomIndexClass)
            val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
            // The page slot holds three children in order: the navigation header, the padded
            // content view and the safe-bottom spacer.
            return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                return _uA(
                    _cV(_component_profile_nav, _uM("title" to "账号管理")),
                    _cE("view", _uM("class" to "p-3 flex-1"), _uA(
                        _cV(_component_m_box, _uM("pt" to object : UTSJSONObject() {
                            // The column layout with justify-between and full height keeps the
                            // field rows at the top of the box and the action buttons at the
                            // bottom.
                            var className = "flex flex-col justify-between h-full"
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(
                                _cE("view", null, _uA(
                                    _cV(_component_cl_list_item, _uM("arrow" to "", "hoverable" to "", "label" to unref(t)("手机号"), "onClick" to fun(){
                                        to("/pages/profile/update-phone")
                                    }, "pt" to object : UTSJSONObject() {
                                        // Rows get a bottom border class with a dark-mode variant,
                                        // and the label text is bold.
                                        var className = "white-border-bottom dark:dark-border-bottom"
                                        var label = object : UTSJSONObject() {
                                            var className = "font-bold"
                                        }
                                    }
), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_text, _uM("type" to "phone", "mask" to "", "value" to (unref(info)?.mobileNo ?: unref(t)("待设置")), "color" to if (unref(isDark)) {
                                                    "rgba(255, 255, 255, 0.4)"
                                                } else {
                                                    "rgba(0, 0, 0, 0.4)"
                                                }
                                            ), null, 8, _uA(
                                                "value",
                                                "color"
                                            ))
                                        )
                                    }
), "_" to 1), 8, _uA(
                                        "label",
                                        "onClick"
                                    )),
                                    _cV(_component_cl_list_item, _uM("arrow" to "", "hoverable" to "", "label" to unref(t)("邮箱"), "onClick" to fun(){
                                        // The email row routes to its own update page, while the
                                        // birthday and emergency rows below all share one setting
                                        // route.
                                        to("/pages/profile/update-email")
                                    }, "pt" to object : UTSJSONObject() {
                                        var className = "white-border-bottom dark:dark-border-bottom"
                                        var label = object : UTSJSONObject() {
                                            var className = "font-bold"
                                        }
                                    }
), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_text, _uM("type" to "email", "mask" to "", "value" to (unref(info)?.email ?: unref(t)("待设置")), "color" to if (unref(isDark)) {
                                                    "rgba(255, 255, 255, 0.4)"
                                                } else {
                                                    "rgba(0, 0, 0, 0.4)"
                                                }
                                            ), null, 8, _uA(
                                                "value",
                                                "color"
                                            ))
                                        )
                                    }
), "_" to 1), 8, _uA(
                                        "label",
                                        "onClick"
                                    )),
                                    _cV(_component_cl_list_item, _uM("arrow" to "", "hoverable" to "", "label" to unref(t)("出生年月"), "onClick" to fun(){
                                        // The back=1 query is passed to the setting page; all
                                        // three of the last rows use this same route.
                                        to("/pages/profile/setting?back=1")
                                    }, "pt" to object : UTSJSONObject() {
                                        var className = "white-border-bottom dark:dark-border-bottom"
                                        var label = object : UTSJSONObject() {
                                            var className = "font-bold"
                                        }
                                    }
), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_text, _uM("value" to (unref(info)?.birthday ?: unref(t)("待设置")), "color" to ((if (unref(info)?.birthday != null) {
                                                if (unref(isDark)) {
                                                    "rgba(255, 255, 255, 0.4)"
                                                } else {
                                                    "rgba(0, 0, 0, 0.4)"
                                                }
                                            } else {
                                                "#ff4d4f"
                                            }))), null, 8, _uA(
                                                "value",
                                                "color"
                                            ))
                                        )
                                    }
), "_" to 1), 8, _uA(
                                        "label",
                                        "onClick"
                                    )),
                                    _cV(_component_cl_list_item, _uM("arrow" to "", "hoverable" to "", "label" to unref(t)("紧急联系人"), "onClick" to fun(){
                                        to("/pages/profile/setting?back=1")
                                    }, "pt" to object : UTSJSONObject() {
                                        var className = "white-border-bottom dark:dark-border-bottom"
                                        var label = object : UTSJSONObject() {
                                            var className = "font-bold"
                                        }
                                    }
), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_text, _uM("value" to (unref(info)?.emergencyContact ?: unref(t)("待设置")), "color" to if (unref(isDark)) {
                                                    "rgba(255, 255, 255, 0.4)"
                                                } else {
                                                    "rgba(0, 0, 0, 0.4)"
                                                }
                                            ), null, 8, _uA(
                                                "value",
                                                "color"
                                            ))
                                        )
                                    }
), "_" to 1), 8, _uA(
                                        "label",
                                        "onClick"
                                    )),
                                    _cV(_component_cl_list_item, _uM("arrow" to "", "hoverable" to "", "label" to unref(t)("紧急联系人电话"), "onClick" to fun(){
                                        to("/pages/profile/setting?back=1")
                                    }, "border-bottom" to false, "pt" to object : UTSJSONObject() {
                                        var label = object : UTSJSONObject() {
                                            var className = "font-bold"
                                        }
                                    }
), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_text, _uM("type" to "phone", "mask" to "", "value" to (unref(info)?.emergencyPhone ?: unref(t)("待设置")), "color" to ((if (unref(info)?.emergencyPhone != null) {
                                                if (unref(isDark)) {
                                                    "rgba(255, 255, 255, 0.4)"
                                                } else {
                                                    "rgba(0, 0, 0, 0.4)"
                                                }
                                            } else {
                                                "#ff4d4f"
                                            }))), null, 8, _uA(
                                                "value",
                                                "color"
                                            ))
                                        )
                                    }
), "_" to 1), 8, _uA(
                                        "label",
                                        "onClick"
                                    ))
                                )),
                                _cE("view", null, _uA(
                                    _cV(_component_cl_button, _uM("size" to "large", "type" to "info", "pt" to object : UTSJSONObject() {
                                        // The pt className sets a forced light-grey background, a
                                        // fixed height and bold text on the large button.
                                        var className = "-important-bg--bracket-start--hash-F2F2F2-bracket-end- h--bracket-start-114rpx-bracket-end- font-bold"
                                    }, "onClick" to logout), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_text, _uM("color" to "#333"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(unref(t)("退出登录"))
                                                )
                                            }
), "_" to 1))
                                        )
                                    }
), "_" to 1)),
                                    _cV(_component_cl_text, _uM("color" to "#999", "pt" to object : UTSJSONObject() {
                                        var className = "block text-center mt-5 mb-2 font-bold"
                                    }, "onClick" to handleClearHistory), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(unref(t)("清除历史"))
                                        )
                                    }
), "_" to 1)),
                                    _cV(_component_cl_text, _uM("color" to "#999", "pt" to object : UTSJSONObject() {
                                        var className = "block text-center mt-5 mb-2 font-bold"
                                    }, "onClick" to handleCancel), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(unref(t)("注销账号"))
                                        )
                                    }
), "_" to 1))
                                ))
                            )
                        }), "_" to 1))
                    )),
                    _cV(_component_m_safe_bottom)
                )
            }
), "_" to 1))
        }
        
        }

        /**
         * Computed once, on first access, from the application-wide styles only; this page adds no
         * style sheet of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(GenApp.styles))
        }
        /**
         * Non-prop attributes passed to the page fall through to its root element.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * The page declares no props, emits or injections, so its inputs come from the store and
         * the package-level values.
         */
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        /**
         * The components map is empty; child components are found by name through
         * resolveEasyComponent inside the render function.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
