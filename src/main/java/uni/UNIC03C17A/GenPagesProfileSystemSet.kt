/*
 * Builds the profile page's system settings screen: a notification switch, a language row, an
 * appearance row and the app version. The constructor ties page events to shared helpers: scroll
 * offsets go to the scroller, and the title refreshes on each show and whenever locale changes
 * after load. setup keeps the page state in refs, seeded from storage, locale and app info. The
 * row handlers open two child sheets by ref name, and those sheets report choices back through
 * their change events. The returned render function reads these refs, so the labels follow each
 * change.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.getAppAuthorizeSetting
import io.dcloud.uniapp.extapi.getAppBaseInfo
import io.dcloud.uniapp.extapi.openAppAuthorizeSetting
import io.dcloud.uniapp.extapi.showModal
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
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalFail
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingSuccess

open class GenPagesProfileSystemSet : Page {
    /**
     * Hooks are registered per instance; the locale watch is only created once onLoad fires, so
     * title updates on locale change start after load.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            // Forwards the vertical offset to the shared scroller so listeners elsewhere can react
            // to page scrolling.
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
            })
        }
        , __ins)
    }
    override fun data(): Map<String, Any?> {
        // the member property t shadows the top-level translator t
        return _uM("t" to uni.UNIC03C17A.t)
    }
    /**
     * Reads the "t" entry from data(), so templates see the translator under the same name.
     */
    open var t: Any? by `$data`
    companion object {
        var setup = fun(__props: GenPagesProfileSystemSet): Any {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileSystemSet
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val refs = useRefs()
            // The stored theme key is also the lookup key into colorName for the appearance row's
            // label.
            val themeColor = ref(storage.get("themeColor") as String)
            // Starts on; only the onLoad permission check or setNotify can turn it off.
            val acceptedNews = ref(true)
            val version = ref("")
            // Maps the theme keys "dark", "light" and "auto" to display labels that are then
            // passed through t.
            val colorName = Map<String, String>(_uA(_uA("dark", "深色模式"), _uA("light", "浅色模式"), _uA("auto", "跟随系统")))
            // Copied once from locale; it changes afterwards only through setLanguage, not by
            // following locale.
            val language = ref(locale.value)
            fun gen_handleLanguage_fn() {
                // The name must match the ref registered for m-locale-set in the render function,
                // or no sheet opens.
                refs.open("localeSet");
            }
            val handleLanguage = ::gen_handleLanguage_fn
            fun gen_setLanguage_fn(value: String) {
                // Called by m-locale-set's change event; it updates only this page's displayed
                // language name.
                language.value = value;
            }
            val setLanguage = ::gen_setLanguage_fn
            fun gen_handleAppTheme_fn() {
                refs.open("themeSet");
            }
            val handleAppTheme = ::gen_handleAppTheme_fn
            fun gen_handleTheme_fn(value: String) {
                // Called by profile-theme's change event; the appearance row relabels through
                // colorName.
                themeColor.value = value;
            }
            val handleTheme = ::gen_handleTheme_fn
            // Runs on every switch change. When the system denies notifications, the switch is
            // forced off and the user is offered the system settings page; otherwise it takes the
            // passed value. The passed value is emitted in both cases.
            fun gen_setNotify_fn(value: Boolean) {
                // Only the exact state "denied" counts as refused.
                val denied = getAppAuthorizeSetting().notificationAuthorized == "denied";
                if (denied) {
                    acceptedNews.value = false;
                    // On confirm the app's permission page opens; its empty success callback
                    // leaves acceptedNews as it is.
                    showModal(ShowModalOptions(title = "用户权限状态提醒", content = "通知权限已被禁用,去应用权限管理中打开?", showCancel = true, cancelText = "取消", confirmText = "去设置", success = fun(res: UniShowModalResult){
                        if (res.confirm) {
                            openAppAuthorizeSetting(OpenAppAuthorizeSettingOptions(success = fun(_: OpenAppAuthorizeSettingSuccess){
                            }
                            ));
                        } else if (res.cancel) {
                            // Returns from the modal callback only, not from setNotify.
                            return;
                        }
                    }
                    , fail = fun(error: UniShowModalFail) {
                        console.error("showModal 调用失败", error);
                    }
                    ));
                } else {
                    acceptedNews.value = value;
                }
                // Example: with notifications denied and value true, the switch shows off while
                // true is still emitted to listeners.
                emit("update:modelValue", value);
            }
            val setNotify = ::gen_setNotify_fn
            onLoad(fun(_: OnLoadOptions){
                // Produces "appVersion(appVersionCode)", for example "1.2.0(120)"; getAppBaseInfo
                // is called once for each part.
                version.value = getAppBaseInfo(null).appVersion + "(" + getAppBaseInfo(null).appVersionCode + ")";
                // This check can only turn the switch off; when not denied the default true stays.
                val denied = getAppAuthorizeSetting().notificationAuthorized == "denied";
                if (denied) {
                    acceptedNews.value = false;
                }
            }
            );
            // Re-run on each reactive change, since it reads the refs' values directly.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_cl_switch = resolveEasyComponent("cl-switch", GenUniModulesCoolUiComponentsClSwitchClSwitchClass)
                val _component_cl_list_item = resolveEasyComponent("cl-list-item", GenUniModulesCoolUiComponentsClListItemClListItemClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_m_box = resolveEasyComponent("m-box", GenComponentsBoxIndexClass)
                val _component_m_locale_set = resolveEasyComponent("m-locale-set", GenComponentsLocaleSetIndexClass)
                val _component_profile_theme = resolveEasyComponent("profile-theme", GenPagesProfileComponentsThemeClass)
                // cl-page wraps everything; the two child sheets rendered after the box register
                // themselves under "localeSet" and "themeSet" through refs.set.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(_cE("view", _uM("class" to "p-3"), _uA(_cV(_component_profile_nav, _uM("title" to "系统设置")), _cV(_component_m_box, _uM("style" to _nS(_uM("paddingTop" to 0, "paddingBottom" to 0, "margin" to 0))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The pt object hands the label part its own class string; the other rows
                        // do the same with their own label holders.
                        return _uA(_cV(_component_cl_list_item, _uM("style" to _nS(_uM("margin" to "0 0 0 15rpx", "width" to "95%", "padding" to "0")), "hoverable" to "", "label" to unref(t)("接受通知"), "pt" to object : UTSJSONObject() {
                            var label: AcceptNotifyLabelPt = AcceptNotifyLabelPt()
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            // onUpdate writes the raw switch value, while onChange routes it
                            // through setNotify, which can force it back to false.
                            return _uA(_cV(_component_cl_switch, _uM("modelValue" to acceptedNews.value, "onUpdate:modelValue" to fun(`$event`: Boolean){
                                acceptedNews.value = `$event`;
                            }
                            , "style" to _nS(_uM("padding-left" to "40rpx")), "onChange" to setNotify), null, 8, _uA("modelValue", "onUpdate:modelValue", "style")));
                        }
                        ), "_" to 1), 8, _uA("style", "label")), _cV(_component_cl_list_item, _uM("style" to _nS(_uM("margin" to "0 0 0 15rpx", "width" to "95%")), "arrow" to "", "hoverable" to "", "label" to unref(t)("语言设置"), "onClick" to handleLanguage, "pt" to object : UTSJSONObject() {
                            var label: LanguageLabelPt = LanguageLabelPt()
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_cl_text, _uM("style" to _nS(_uM("marginRight" to 1)), "color" to "info"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Only the value "en" shows "English"; any other language value
                                // shows the Simplified Chinese label, both translated.
                                return _uA(_tD(unref(t)(if (_uA("en").includes(language.value)) "English" else "简体中文")));
                            }
                            ), "_" to 1), 8, _uA("style")));
                        }
                        ), "_" to 1), 8, _uA("style", "label")), _cV(_component_cl_list_item, _uM("arrow" to "", "hoverable" to "", "label" to unref(t)("外观设置"), "onClick" to handleAppTheme, "style" to _nS(_uM("margin" to "0 0 0 15rpx", "width" to "95%")), "pt" to object : UTSJSONObject() {
                            var label: AppearanceLabelPt = AppearanceLabelPt()
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_cl_text, _uM("color" to "info"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // An unknown theme key misses colorName and falls back to an empty
                                // string before translation.
                                return _uA(_tD(unref(t)(unref(colorName)[themeColor.value] ?: "")));
                            }
                            ), "_" to 1)));
                        }
                        ), "_" to 1), 8, _uA("label", "style")), _cV(_component_cl_list_item, _uM("style" to _nS(_uM("margin" to "0 0 0 15rpx", "width" to "95%")), "label" to unref(t)("系统版本"), "border-bottom" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(_cV(_component_cl_text, _uM("style" to _nS(_uM("marginRight" to 1)), "color" to "info"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                // Empty until onLoad fills in the version.
                                return _uA(_tD(version.value ?: ""));
                            }
                            ), "_" to 1), 8, _uA("style")));
                        }
                        ), "_" to 1), 8, _uA("style", "label")));
                    }
                    ), "_" to 1), 8, _uA("style")))), _cV(_component_m_locale_set, _uM("ref" to unref(refs).set("localeSet"), "onChange" to setLanguage), null, 512), _cV(_component_profile_theme, _uM("ref" to unref(refs).set("themeSet"), "onChange" to handleTheme), null, 512));
                }
                ), "_" to 1));
            }
            ;
        }
        ;
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the event that setNotify emits on every switch change.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Computed on first access, combining this page's styles0 with the app-wide styles.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0), _uA(GenApp.styles))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // Makes list item labels bold and pulls icons inside a list item's inner row 30rpx
                // to the right.
                return _uM("cl-list-item__label" to _uM(".cl-list-item " to _uM("!fontWeight" to "bold")), "cl-icon" to _uM(".cl-list-item__inner " to _uM("marginRight" to "-30rpx")))
            }
    }
}
