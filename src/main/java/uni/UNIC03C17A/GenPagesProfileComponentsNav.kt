/*
 * Renders a fixed top bar for profile pages by wrapping cl-topbar with an optional back button and
 * an optional action button. Props choose the title, background, icon and which buttons appear.
 * Setup builds two click handlers and returns a render function that resolves cl-topbar and
 * cl-icon and fills their slots. The back handler reads the router's page stack to choose between
 * going back and relaunching the chat page. The action handler either routes to
 * /pages/profile/system-set or emits set-click, depending on the icon prop.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.createSlots
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus

open class GenPagesProfileComponentsNav : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    companion object {
        var name = "nav"
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * showBack defaults to true and showSet to false, so a nav with no props shows only the
         * back button. icon defaults to the same value that onClickSet tests, so by default the
         * action button navigates instead of emitting.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("title" to _uM("type" to "String", "default" to ""), "showSet" to _uM("type" to "Boolean", "default" to false), "showBack" to _uM("type" to "Boolean", "default" to true), "icon" to _uM("type" to "String", "default" to "icon-shezhi"), "prependRelative" to _uM("type" to "Boolean", "default" to false), "titleBlack" to _uM("type" to "Boolean", "default" to false), "background" to _uM("type" to "String", "default" to ""), "backgroundColor" to _uM("type" to "String", "default" to "transparent")))
        var propsNeedCastKeys = _uA(
            "title",
            "showSet",
            "showBack",
            "icon",
            "prependRelative",
            "titleBlack",
            "background",
            "backgroundColor"
        )
        /**
         * set-click is the one declared event and carries no payload; onClickSet raises it
         * whenever icon differs from its default.
         */
        var emits: Map<String, Any?> = _uM("set-click" to null)
        var setup: (__props: GenPagesProfileComponentsNav) -> Any? = fun(__props: GenPagesProfileComponentsNav): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileComponentsNav
            __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // Relaunch the chat page when there is no distinct previous page to return to
            val onClickBack = fun() {
                // Example: a stack [chat, profile] has two entries with different paths, so
                // back(1) returns to chat. A null stack or a single entry takes the reLaunch
                // branch instead.
                val pages = router.getPages()
                if (pages != null && pages.length > 1) {
                    val currentRoute = pages[pages.length - 1].path
                    val prevRoute = pages[pages.length - 2].path
                    // Example: for a stack [a, b, b], going back would land on the same route, so
                    // the chat page is relaunched instead.
                    if (prevRoute === currentRoute) {
                        router.push(PushOptions(url = "/pages/chat/main", mode = "reLaunch"))
                    } else {
                        router.back(BackOptions(1))
                    }
                } else {
                    router.push(PushOptions(url = "/pages/chat/main", mode = "reLaunch"))
                }
            }
            val onClickSet = fun() {
                // Only the default icon value navigates; any custom icon hands the click to the
                // parent through the event.
                if (__props.icon == "icon-shezhi") {
                    router.to("/pages/profile/system-set")
                } else {
                    emit("set-click")
                }
            }
            // The render function runs on each render, so components are resolved and slot content
            // is rebuilt from the current props each time.
            return fun(): Any? {
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_topbar = resolveEasyComponent("cl-topbar", GenUniModulesCoolUiComponentsClTopbarClTopbarClass)
                // The topbar's own back button is turned off because the prepend slot supplies
                // this component's back button. pt is rebuilt from the current props on every
                // render, so title and prepend classes follow titleBlack and prependRelative.
                return _cV(_component_cl_topbar, _uM("title" to unref(t)(_ctx.title), "fixed" to "", "height" to "110rpx", "safe-area-top" to "", "show-back" to false, "background-img" to _ctx.background, "background-color" to _ctx.backgroundColor, "pt" to TopbarPt(_ctx)), createSlots(_uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        renderSlot(_ctx.`$slots`, "default")
                    )
                }), "_" to 2), _uA(if (isTrue(_ctx.showBack)) {
                    _uM("name" to "prepend", "fn" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to _nC(_uA("w--bracket-start-64rpx-bracket-end- h--bracket-start-64rpx-bracket-end- rounded-xl flex flex-col items-center justify-center font-bold bg--bracket-start--hash-cdcbc6-bracket-end-", _uM("dark-colon-bg-black" to unref(isDark)))), "onClick" to onClickBack), _uA(
                                _cV(_component_cl_icon, _uM("name" to "back", "size" to 34, "pt" to BackIconPt()))
                            ), 2)
                        )
                    }), "key" to "0")
                } else {
                    null
                }, if (isTrue(_ctx.showSet)) {
                    _uM("name" to "append", "fn" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "w--bracket-start-64rpx-bracket-end- h--bracket-start-64rpx-bracket-end- bg-white rounded-xl flex flex-col items-center justify-center", "onClick" to onClickSet), _uA(
                                _cV(_component_cl_icon, _uM("name" to _ctx.icon, "size" to 34, "color" to "#333"), null, 8, _uA(
                                    "name"
                                ))
                            ))
                        )
                    }), "key" to "1")
                } else {
                    null
                })), 1032, _uA(
                    "title",
                    "background-img",
                    "background-color",
                    "pt"
                ))
            }
        }
        /**
         * The lazy delegate builds the normalized styles on first access and reuses them after
         * that.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * This getter builds a new map on every read.
         */
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("icon-backs" to _pS(_uM("borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "backgroundImage" to "none", "backgroundColor" to "rgba(0,0,0,0.16)", "display" to "flex", "alignItems" to "center", "justifyContent" to "center", "fontWeight" to "bold")), "icon-set" to _pS(_uM("backgroundImage" to "none", "backgroundColor" to "#ffffff", "borderTopLeftRadius" to "24rpx", "borderTopRightRadius" to "24rpx", "borderBottomRightRadius" to "24rpx", "borderBottomLeftRadius" to "24rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")))
            }
        var components: Map<String, CreateVueComponent> = _uM()
    }
    open var title: String by `$props`
    open var showSet: Boolean by `$props`
    open var showBack: Boolean by `$props`
    open var icon: String by `$props`
    open var prependRelative: Boolean by `$props`
    open var titleBlack: Boolean by `$props`
    open var background: String by `$props`
    open var backgroundColor: String by `$props`
    open var t: Any? by `$data`
    /**
     * Exposes the package-level t on the instance under the same name.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
}
