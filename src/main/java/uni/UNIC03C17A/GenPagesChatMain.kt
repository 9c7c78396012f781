/*
 * Renders the home screen: a tilted card with an illustration and a declaration split into
 * underlined lines, above a bar with two icon links and a raised centre icon that opens the chat
 * page. Setup holds the home info as a reactive value, first a HomeInfo default and then whatever
 * is stored, and a computed list derives the text lines from it. On load, an empty announcement
 * acknowledgement in storage relaunches to the announcement page and stops there. Otherwise it
 * refreshes home info and sends users without an emergency phone to the account page. The
 * constructor hooks forward scroll offsets and refresh the title on page show and on locale
 * change.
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
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesChatMain : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?): super(__ins, __renderer) {
        // Each scroll passes only the scrollTop offset to the shared scroller.
        onPageScroll(fun(e: OnPageScrollOptions) {
            scroller.emit(e.scrollTop);
        }, __ins);
        onPageShow(fun() {
            updateTitle()
        }, __ins);
        onLoad(fun(options: OnLoadOptions){
            // The watch is registered inside onLoad, so locale changes only retitle the page after
            // it has loaded.
            watch(locale, fun(){
                updateTitle()
            });
        }, __ins);
    }
    /**
     * Reads and writes go through the page's $data map, which data() seeds with the package-level
     * t.
     */
    open var t: Any?
        get() {
            return this.`$data`["t"]
        }
        set(value) {
            this.`$data`["t"] = value
        }
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup: (__props: GenPagesChatMain) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesChatMain
            val _cache = __ins.renderCache
            val store = useStore()
            val user = store.user

            // The default object stands until home info has been stored; the stored value
            // replaces it before the first render.
            val homeInfo = ref<UTSJSONObject>(HomeInfo())
            // The safe cast means a missing or non-object stored value keeps the HomeInfo default
            // rather than failing.
            homeInfo.value = storage.get("homeInfo") as? UTSJSONObject ?: homeInfo.value
            // Every navigation on this page goes through here, so each icon picks only its target
            // and its transition animation.
            val HandleClick: (url: String, animationType: String) -> Unit = fun(url, animationType){
                router.push(PushOptions(url = url, animationType = animationType))
            }
            val declarationLines: ComputedRef<UTSArray<String>> = computed(fun(): UTSArray<String> {
                // Recomputed whenever homeInfo.value is replaced; for example, "a</br>b" gives two
                // lines, and text without the separator gives one.
                return (homeInfo.value["declaration"] as String).split("</br>")
            }
            )
            onLoad(fun(options: OnLoadOptions){
                val ack = storage.get("memoryAnnouncementAck") as String
                console.log(ack)
                // An empty acknowledgement relaunches to the announcement page and returns, so
                // home info is not fetched and the profile check is skipped.
                if (ack.length == 0) {
                    router.push(PushOptions("/pages/chat/announcement", "reLaunch"))
                    return
                }

                // 加载首页信息（失败时保留本地缓存）
                getHomeInfo().then(fun(){
                    // Storage is read again after the request resolves; if it still holds no
                    // object, the value shown so far stays.
                    homeInfo.value = storage.get("homeInfo") as? UTSJSONObject ?: homeInfo.value
                }
                ).`catch`(fun(err: Any?){
                    // Failure is only logged, so the card keeps the cached or default info.
                    console.error("Failed to load home info:", err)
                }
                )

                // 验证用户详细信息是否完善
                if (user.info.value?.emergencyPhone == null) {
                    showToast(ShowToastOptions(
                        title = "您的账户缺少关键信息！即将跳转...",
                        icon = "none",
                        duration = 2000
                    ))
                    // The delay matches the toast's 2000 ms duration, so the relaunch to the
                    // account page comes as the toast ends.
                    setTimeout(fun(){
                        router.push(PushOptions("/pages/profile/account", "reLaunch"))
                    }
                    , 2000);
                }
            }
            )
            return fun(): Any? {
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                // cl-page is the root, and its background comes from the unwrapped default__45.
                return _cV(_component_cl_page, _uM("bg" to unref(default__45)), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "flex-1 items-center"), _uA(
                            _cE("view", _uM("class" to "w--bracket-start-780rpx-bracket-end- items-center trans"), _uA(
                                _cE("view", _uM("class" to "w--bracket-start-725rpx-bracket-end- min-h--bracket-start-490rpx-bracket-end- relative bg-white p--bracket-start-15rpx-bracket-end- rounded--bracket-start-14rpx-bracket-end- m-3 content-shadow"), _uA(
                                    _cV(_component_cl_image, _uM("src" to unref(homeInfo)["illustration"], "show-loading" to true, "fade-show" to true, "pt" to object: UTSJSONObject() {
                                        // Through "pt", the image's inner element gets the class
                                        // name held by InnerClassStyle.
                                        var inner = InnerClassStyle()
                                    }
                                    , "width" to "auto", "height" to "460rpx", "mode" to "widthFix"), null, 8, _uA(
                                        "src"
                                    ))
                                )),
                                _cE("view", _uM("class" to "w-full justify-center mt--bracket-start-10rpx-bracket-end- pb--bracket-start-30rpx-bracket-end- ml--bracket-start-30rpx-bracket-end-", "style" to _nS(_uM("transform" to "rotate(-1deg)"))), _uA(
                                    _cE(Fragment, null, RenderHelpers.renderList(unref(declarationLines), fun(item, index, __index, _cached): Any {
                                        // Each declaration line is a text element keyed by its
                                        // index, styled by "row" and given the dark text class
                                        // while isDark is true.
                                        return _cE("text", _uM("class" to _nC(_uA("row", _uM("dark-colon-text-surface-50" to unref(isDark)))), "key" to index), _tD(item), 3)
                                    }
                                    ), 128)
                                ), 4)
                            ))
                        ))
                        , _cE("view", _uM("class" to "items-center justify-center relative h--bracket-start-262rpx-bracket-end-"), _uA(
                            _cE("view", _uM("class" to "flex-row items-center justify-between w--bracket-start-578rpx-bracket-end- h--bracket-start-132rpx-bracket-end- rounded--bracket-start-25rpx-bracket-end- px-5", "style" to _nS(_uM("background-color" to "rgba(255, 255, 255, 0.6)"))), _uA(
                                _cE("view", _uM("class" to "items-center justify-center flex-col"), _uA(
                                    _cE("image", _uM("src" to default__42, "class" to "w--bracket-start-80rpx-bracket-end- h--bracket-start-80rpx-bracket-end-", "onClick" to fun(){
                                        HandleClick("/pages/profile/memory", "pop-in")
                                    }), null, 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_cl_text, _uM("size" to 24, "color" to "#1C1E1C"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(unref(t)("拾光"))
                                        )
                                    }
                                    ), "_" to 1))
                                )),
                                _cE("view", _uM("class" to "items-center justify-center flex-col"), _uA(
                                    _cE("image", _uM("src" to default__43, "class" to "w--bracket-start-80rpx-bracket-end- h--bracket-start-80rpx-bracket-end-", "onClick" to fun(){
                                        HandleClick("/pages/profile/index", "zoom-fade-out")
                                    }), null, 8, _uA(
                                        "onClick"
                                    )),
                                    _cV(_component_cl_text, _uM("size" to 24, "color" to "#1C1E1C"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(unref(t)("我的"))
                                        )
                                    }
                                    ), "_" to 1))
                                ))
                            ), 4),
                            _cE("image", _uM("src" to default__44, "class" to "w--bracket-start-200rpx-bracket-end- h--bracket-start-200rpx-bracket-end- absolute top--bracket-start--120rpx-bracket-end- bottom--bracket-start-0rpx-bracket-end- m-auto", "onClick" to fun(){
                                HandleClick("/pages/chat/index", "slide-in-bottom")
                            }, "fade-show" to true), null, 8, _uA(
                                "onClick"
                            ))
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "bg"
                ))
            }
        }
        ;
        /**
         * Built once, on first access, by combining this page's style table with the app-wide
         * GenApp styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // "trans" rotates and shifts the card, "row" draws the grey underline and left
                // indent under each declaration line, and "content-shadow" shades the card.
                return _uM("trans" to _pS(_uM("transform" to "rotate(6deg) translateY(130px) translateX(-2px)")), "row" to _pS(_uM("fontSize" to "32rpx", "borderBottomWidth" to "2rpx", "borderBottomStyle" to "solid", "borderBottomColor" to "#dcdcdc", "paddingTop" to "20rpx", "paddingRight" to 0, "paddingBottom" to "10rpx", "paddingLeft" to "60rpx", "marginLeft" to "60rpx", "color" to "#142126", "fontFamily" to "PingFangSC-Regular")), "content-shadow" to _pS(_uM("boxShadow" to "0 4px 8px 0 #c4ccd0")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys = _uA<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
