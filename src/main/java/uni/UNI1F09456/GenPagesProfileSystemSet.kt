/*
 * Builds a system-settings page with a title bar and a box of three rows: a notification switch, a
 * language row showing the current language, and an appearance row showing the current theme name.
 * Tapping the language or appearance row opens a popup registered in `refs` under "localeSet" or
 * "themeSet". Each popup's onChange writes into the local `language` or `theme` ref, which the row
 * text reads on the next render. The constructor hooks pass the scroll offset to `scroller` and
 * call `updateTitle` when the page is shown and whenever `locale` changes after load.
 */
package uni.UNI1F09456

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.GenericComponentInstance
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
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

open class GenPagesProfileSystemSet : io.dcloud.uniapp.framework.Page {
    /**
     * Registers the page lifecycle hooks against this instance, so they fire only for this page.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
	    val instance = __ins as GenericComponentInstance
	    onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }
, instance)
	    onPageShow(fun(){
            updateTitle()
        }
, instance)
	    // The `locale` watcher is created inside onLoad, so it starts only once the page has
	    // loaded. From then on, every `locale` change calls `updateTitle` again, in addition to
	    // the call made on each page show.
	    onLoad(fun(options: OnLoadOptions){
            watch(locale, fun(){
                updateTitle()
                }
            )
        }
, instance)
    }
    /**
     * Reads and writes go through `$data`, which `data()` fills with the top-level `t`; the
     * template calls it through `unref(t)`.
     */
    open var t: Any? by `$data`
    open override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNI1F09456.t)
    }
    companion object {
        /**
         * Runs once per instance: it creates the refs and handlers, then returns the render
         * function that is re-run when reactive values it reads change.
         */
        var setup: (GenPagesProfileSystemSet) -> Any? = fun(__props: GenPagesProfileSystemSet): Any? {
            val _instance = getCurrentInstance()!!
            val _ctx = _instance.proxy as GenPagesProfileSystemSet
            val _cache = _instance.renderCache
            val refs = useRefs()
            // Starts from the stored "themeColor" value, which the appearance row uses as a key
            // into `themeNames`. It changes only through `handleTheme`.
            val theme = ref(storage.get("themeColor") as String)
            // Maps a theme key to its display text. Each inner two-element array is one key/value
            // pair.
            val themeNames = Map<String, String>(_uA(
                _uA("dark", "深色模式"),
                _uA("light", "浅色模式"),
                _uA("auto", "跟随系统")
            ))
            // Copies the value of `locale` once at setup, so this ref follows only `setLanguage`,
            // not later changes to `locale` made elsewhere.
            val language = ref(locale.value)
            // Opens the popup stored as "localeSet". The name must match the one passed to
            // `refs.set` in the render function below, or nothing is found to open.
            val handleLanguage = fun(){
                refs.open("localeSet")
            }
            val setLanguage = fun(value: String){
                language.value = value
            }
            // Opens the popup stored as "themeSet", the name registered for the profile-theme
            // component in the render function.
            val handleAppTheme = fun(){
                refs.open("themeSet")
            }
            val handleTheme = fun(value: String){
                theme.value = value
            }
            // Resolves each child component on every render, then builds the cl-page tree. Its
            // default slot holds the settings box followed by the two popup components as
            // siblings.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_cl_switch = resolveEasyComponent("cl-switch", GenUniModulesCoolUiComponentsClSwitchClSwitchClass)
                val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUiComponentsClListItemClListItemClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_m_box = resolveEasyComponent("m-box", GenComponentsBoxIndexClass)
                val _component_m_locale_set = resolveEasyComponent("m-locale-set", GenComponentsLocaleSetIndexClass)
                val _component_profile_theme = resolveEasyComponent("profile-theme", GenPagesProfileComponentsThemeClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                return _cV(_component_cl_page, null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "p-3"), _uA(
                            _cV(_component_profile_nav, _uM("title" to "系统设置")),
                            _cV(_component_m_box, _uM("style" to _nS(_uM("paddingTop" to 0, "paddingBottom" to 0, "margin" to 0))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Each row's `pt.label.className` applies the same bold,
                                // left-shifted label class, so the three labels line up.
                                return _uA(
                                    _cV(_component_cl_list_item, _uM("style" to _nS(_uM("margin" to "0 0 0 15rpx", "width" to "95%", "padding" to "0")), "hoverable" to "", "label" to unref(t)("接受通知"), "pt" to object : UTSJSONObject() {
                                        var label = object : UTSJSONObject() {
                                            var className = "font-bold ml--bracket-start--13-bracket-end-"
                                        }
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_switch, _uM("style" to _nS(_uM("padding-left" to "40rpx"))), null, 8, _uA(
                                                "style"
                                            ))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "style",
                                        "label"
                                    )),
                                    _cV(_component_cl_list_item, _uM("style" to _nS(_uM("margin" to "0 0 0 15rpx", "width" to "95%")), "arrow" to "", "hoverable" to "", "label" to unref(t)("语言设置"), "onClick" to handleLanguage, "pt" to object : UTSJSONObject() {
                                        var label = object : UTSJSONObject() {
                                            var className = "font-bold ml--bracket-start--13-bracket-end-"
                                        }
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_text, _uM("style" to _nS(_uM("marginRight" to 1)), "color" to "info"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(unref(t)(if (_uA("en").includes(language.value)) {
                                                        "English"
                                                    } else {
                                                        "简体中文"
                                                    }))
                                                )
                                            }
                                            ), "_" to 1), 8, _uA(
                                                "style"
                                            ))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "style",
                                        "label"
                                    )),
                                    _cV(_component_cl_list_item, _uM("arrow" to "", "hoverable" to "", "label" to unref(t)("外观设置"), "onClick" to handleAppTheme, "border-bottom" to false, "style" to _nS(_uM("margin" to "0 0 0 15rpx", "width" to "95%")), "pt" to object : UTSJSONObject() {
                                        var label = object : UTSJSONObject() {
                                            var className = "font-bold ml--bracket-start--13-bracket-end-"
                                        }
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _cV(_component_cl_text, _uM("color" to "info"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(unref(t)(unref(themeNames).get(theme.value) ?: ""))
                                                )
                                            }
                                            ), "_" to 1))
                                        )
                                    }
                                    ), "_" to 1), 8, _uA(
                                        "label",
                                        "style"
                                    ))
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "style"
                            ))
                        )),
                        _cV(_component_m_locale_set, _uM("ref" to unref(refs).set("localeSet"), "onChange" to setLanguage), null, 512),
                        _cV(_component_profile_theme, _uM("ref" to unref(refs).set("themeSet"), "onChange" to handleTheme), null, 512)
                    )
                }
                ), "_" to 1))
            }
        }
        var inheritAttrs = true
        /**
         * The page declares no injections, emitted events, props or local components, so these
         * maps and lists stay empty.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Merges this page's own rules with the app-wide styles. Being lazy, it reads `styles0`
         * only on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Makes the list-item labels bold and pulls the list-item icon left by 30rpx. The
                // getter builds a new map on every read.
                return _uM("cl-list-item__label" to _uM(".cl-list-item " to _uM("!fontWeight" to "bold")), "cl-icon" to _uM(".cl-list-item__inner " to _uM("marginRight" to "-30rpx")))
            }
    }
}
