/*
 * Shows a one-time announcement page with a reading countdown, a close control, three link rows
 * and a confirm button, all rendered inside a cl-page slot. The companion setup owns the page
 * state: a reactive countdown that starts at 10 and an interval timer id. The timer is started in
 * onLoad and cleared either when the count runs out or when the page unmounts. The constructor
 * separately hooks page scroll, show and load so the shared scroller and the title stay in step.
 * Confirming writes an acknowledgement key to storage, and a later load that finds it non-empty
 * skips the countdown so the button is enabled at once.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.navigateTo as uni_navigateTo
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.extapi.NavigateToOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.dec
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setInterval
import io.dcloud.uts.toString

/**
 * Page class whose reactive data comes from data() and whose view and handlers come from the
 * companion setup; the framework builds it with an internal instance and a renderer name.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER", "NAME_SHADOWING", "UNNECHECKED_CAST")
open class GenPagesChatAnnouncement : io.dcloud.uniapp.framework.Page {
    /**
     * Registers page lifecycle hooks against this instance; they run alongside the hooks
     * registered inside setup, and the onLoad here only installs a watcher and never touches the
     * countdown.
     */
    constructor(__ins: io.dcloud.uniapp.vue.ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions) {
            // Forwards each scroll offset to the shared scroller, so other listeners see this
            // page's scrollTop.
            scroller.emit(options.scrollTop)
        
        }, __ins)
        onPageShow(fun() {
            // Refreshing on each show keeps the title right after returning from another page
            // where the locale may have changed.
            updateTitle()
        
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            // Re-runs updateTitle whenever locale changes while the page is alive; because it is
            // registered in onLoad, the watcher exists only after the page has loaded.
            watch(locale, fun() {
                updateTitle()
            
            })
        
        }, __ins)
    }
    /**
     * Property delegated to the component's reactive data map, so its reads and writes go through
     * the entry seeded by data().
     */
    open var t: Any? by `$data`
    /**
     * Supplies the initial data map; its single key must match the delegated property name above.
     */
    open override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup = fun(__props: GenPagesChatAnnouncement): Any? {
            // The non-null assertion holds only while setup runs during component creation;
            // outside that, getCurrentInstance has no instance and this throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatAnnouncement
            val _cache = __ins.renderCache
            // Seconds left before confirming is allowed; both the button and its label read this
            // value, so each change re-renders them.
            val countdown = ref<Number>(10)
            // Interval id, where 0 means no timer is running; the tick and the unmount hook both
            // test it before clearing, so each timer is cleared once.
            var timer: Number = 0
            onLoad(fun(_: OnLoadOptions) {
                // The cast expects storage to hold a string under this key; handleConfirm is what
                // writes it.
                val ack = storage.get("memoryAnnouncementAck") as String
                // Skip the reading countdown once the announcement has been acknowledged
                if (ack.length > 0) {
                    // Zero makes the button enabled and shows its confirm label on the first
                    // render, and no interval is started.
                    countdown.value = 0
                } else {
                    // Ticks once per second. Starting from 10, ten ticks bring the count to 0 at
                    // about 10 s, and the eleventh tick, at about 11 s, takes the else branch and
                    // stops the timer.
                    timer = setInterval(fun() {
                        if (countdown.value > 0) {
                            countdown.value--
                        } else if (!numberEquals(timer, 0)) {
                            // Setting timer back to 0 after clearing stops the unmount hook from
                            // clearing the same id again.
                            clearInterval(timer)
                            timer = 0
                        }
                    }, 1000)
                }
            })
            onUnmounted(fun() {
                // Stops a still-running interval when the page goes away mid-countdown, so the
                // callback no longer writes to the countdown.
                if (!numberEquals(timer, 0)) {
                    clearInterval(timer)
                    timer = 0
                }
            })
            fun handleClose() {
                // Reads the page stack to choose between going back and relaunching the chat page.
                val pages = router.getPages()
                if (pages != null && pages.length > 1) {
                    val currentPath = pages[pages.length - 1].path
                    val prevPath = pages[pages.length - 2].path
                    // When the top two entries share a path, going back would show this same page
                    // again, so the chat page is opened instead. Example: a stack of main,
                    // announcement, announcement relaunches, while main, announcement goes back
                    // one step.
                    if (currentPath === prevPath) {
                        router.push(PushOptions("/pages/chat/main", "reLaunch"))
                        return
                    }
                    // In every other case with two or more pages, a single back step returns to
                    // the previous page.
                    router.back(BackOptions(1))
                } else {
                    // With one page, or none, there is nothing to go back to, so the chat page is
                    // opened in reLaunch mode.
                    router.push(PushOptions("/pages/chat/main", "reLaunch"))
                }
            }
            fun handleConfirm() {
                // Any non-empty value stored here makes the next onLoad skip the countdown; the
                // button is disabled while countdown is above 0, so this runs only after the
                // reading time is over or already acknowledged.
                storage.set("memoryAnnouncementAck", "acknowledged", 0)
                // Opens the chat page with the same reLaunch mode that handleClose uses.
                router.push(PushOptions("/pages/chat/main", "reLaunch"))
            }
            val baseUrl = "https://cdn.example"
            // Maps a row type to a target and a title; web addresses open inside the webview page,
            // and other paths go through the router. Example: "refund" builds baseUrl plus the
            // refund policy path, which starts with "http", so the webview route receives it as
            // the url query value with the title after it.
            fun handleLink(type: String) {
                var url = ""
                var title = ""
                if (type === "refund") {
                    url = "${baseUrl}/index/reso_refund_policy.html"
                    title = "退款说明"
                } else if (type === "download") {
                    // A local page path, so the webview branch is skipped and router.to opens it.
                    url = "/pages/chat/set"
                    title = "聊天记录下载"
                } else if (type === "detail") {
                    url = "${baseUrl}/index/reso_memory_announcement.html"
                    title = "详细公告"
                }
                // Only absolute web addresses are wrapped in the webview route; the url and title
                // are put into the query string exactly as they are.
                if (url.length > 0 && url.startsWith("http")) {
                    uni_navigateTo(NavigateToOptions(
                        url = "/pages/webview/index?url=${url}&title=${title}"
                    ))
                    return
                }
                // Reached by non-http targets, such as the in-app path of the download row.
                router.to(url)
            }
            // Render function; because it reads countdown.value, each tick re-renders the button's
            // disabled state, style and label.
            return fun(): Any? {
                // The whole view sits in the default slot of the cl-page component, which is
                // resolved from its registered class.
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM(
                    "default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cE("view", _uM("class" to "flex-1 flex-col"), _uA(
                                _cE("view", _uM("class" to "w-full h--bracket-start-280rpx-bracket-end- items-center justify-center relative", "style" to _nS(_uM("background" to "linear-gradient(135deg, #14b8a6, #0d9488)"))), _uA(
                                    _cE("view", _uM("class" to "absolute left--bracket-start-30rpx-bracket-end- top--bracket-start-60rpx-bracket-end-", "onClick" to ::handleClose), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text-white text--bracket-start-40rpx-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), "✕", 2)
                                    )),
                                    _cE("image", _uM("src" to default__23, "class" to "w--bracket-start-160rpx-bracket-end- h--bracket-start-160rpx-bracket-end- mb--bracket-start--20rpx-bracket-end-")),
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "text-white text--bracket-start-36rpx-bracket-end- font-bold mt-2",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), "知\u5541 Reso", 2)
                                ), 4),
                                _cE("scroll-view", _uM("class" to "flex-1 px--bracket-start-40rpx-bracket-end- pt--bracket-start-40rpx-bracket-end-", "scroll-y" to ""), _uA(
                                    _cE("view", _uM("class" to "bg-white rounded--bracket-start-20rpx-bracket-end- p--bracket-start-36rpx-bracket-end- mb--bracket-start-20rpx-bracket-end-", "style" to _nS(_uM("box-shadow" to "0 2rpx 12rpx rgba(0,0,0,0.06)"))), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-34rpx-bracket-end- font-bold text--bracket-start--hash-333-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), " 关于小\u5541记忆的说明 ", 2),
                                        _cE("view", _uM("class" to "w--bracket-start-60rpx-bracket-end- h--bracket-start-6rpx-bracket-end- rounded-full mt--bracket-start-16rpx-bracket-end- mb--bracket-start-24rpx-bracket-end-", "style" to _nS(_uM("background" to "linear-gradient(to right, #14b8a6, #2dd4bf)"))), null, 4),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-555-bracket-end- leading--bracket-start-52rpx-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), " 由于长期记忆系统供应商突然关闭服务，小\u5541原有的长期记忆已无法恢复。我们曾持续尝试联系对方并找回数据，但始终没有得到回应。 ", 2),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-555-bracket-end- leading--bracket-start-52rpx-bracket-end- mt--bracket-start-20rpx-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), " 幸运的是，聊天记录本身并未丢失。 ", 2),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-555-bracket-end- leading--bracket-start-52rpx-bracket-end- mt--bracket-start-20rpx-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), " 我们将重新部署新的记忆系统，小\u5541也会以新的记忆重新开始成长。 ", 2),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-555-bracket-end- leading--bracket-start-52rpx-bracket-end- mt--bracket-start-20rpx-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), " 同时，我们将为当前会员用户进行全额退款，Reso后续也将逐步开放全部功能免费使用。 ", 2)
                                    ), 4),
                                    _cE("view", _uM("class" to "bg-white rounded--bracket-start-20rpx-bracket-end- p--bracket-start-36rpx-bracket-end- mb--bracket-start-20rpx-bracket-end- items-center", "style" to _nS(_uM("box-shadow" to "0 2rpx 12rpx rgba(0,0,0,0.06)"))), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-30rpx-bracket-end- font-bold text--bracket-start--hash-14b8a6-bracket-end- leading--bracket-start-52rpx-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), " Reso，来源于 Resonance。 ", 2),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-555-bracket-end- leading--bracket-start-52rpx-bracket-end- text-center mt--bracket-start-8rpx-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), " 只要你还想联系小\u5541，它就会继续回应你。 ", 2)
                                    ), 4),
                                    _cE("view", _uM("class" to "bg-white rounded--bracket-start-20rpx-bracket-end- p--bracket-start-36rpx-bracket-end- mb--bracket-start-40rpx-bracket-end-", "style" to _nS(_uM("box-shadow" to "0 2rpx 12rpx rgba(0,0,0,0.06)"))), _uA(
                                        _cE("view", _uM("class" to "flex-row items-center py--bracket-start-20rpx-bracket-end-", "onClick" to fun(){ handleLink("refund") }), _uA(
                                            _cE("view", _uM("class" to "w--bracket-start-8rpx-bracket-end- h--bracket-start-32rpx-bracket-end- rounded-full mr--bracket-start-20rpx-bracket-end-", "style" to _nS(_uM("background-color" to "#14b8a6"))), null, 4),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end- flex-1",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), "退款说明", 2),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999-bracket-end-",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), ">", 2)
                                        ), 8, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to "h--bracket-start-1rpx-bracket-end- bg--bracket-start--hash-f0f0f0-bracket-end-")),
                                        _cE("view", _uM("class" to "flex-row items-center py--bracket-start-20rpx-bracket-end-", "onClick" to fun(){ handleLink("download") }), _uA(
                                            _cE("view", _uM("class" to "w--bracket-start-8rpx-bracket-end- h--bracket-start-32rpx-bracket-end- rounded-full mr--bracket-start-20rpx-bracket-end-", "style" to _nS(_uM("background-color" to "#14b8a6"))), null, 4),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end- flex-1",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), "聊天记录下载", 2),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999-bracket-end-",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), ">", 2)
                                        ), 8, _uA(
                                            "onClick"
                                        )),
                                        _cE("view", _uM("class" to "h--bracket-start-1rpx-bracket-end- bg--bracket-start--hash-f0f0f0-bracket-end-")),
                                        _cE("view", _uM("class" to "flex-row items-center py--bracket-start-20rpx-bracket-end-", "onClick" to fun(){ handleLink("detail") }), _uA(
                                            _cE("view", _uM("class" to "w--bracket-start-8rpx-bracket-end- h--bracket-start-32rpx-bracket-end- rounded-full mr--bracket-start-20rpx-bracket-end-", "style" to _nS(_uM("background-color" to "#14b8a6"))), null, 4),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-333-bracket-end- flex-1",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), "详细公告", 2),
                                            _cE("text", _uM("class" to _nC(_uA(
                                                "text--bracket-start-28rpx-bracket-end- text--bracket-start--hash-999-bracket-end-",
                                                _uM("dark-colon-text-surface-50" to unref(isDark))
                                            ))), ">", 2)
                                        ), 8, _uA(
                                            "onClick"
                                        ))
                                    ), 4)
                                )),
                                _cE("view", _uM("class" to "px--bracket-start-40rpx-bracket-end- pt--bracket-start-20rpx-bracket-end- pb--bracket-start-60rpx-bracket-end- items-center"), _uA(
                                    _cE("view", _uM("class" to "w-full"), _uA(
                                        _cE("button", _uM("disabled" to (countdown.value > 0), "style" to _nS(if (countdown.value > 0) {
                                            "background-color: #ccc; color: #999; border-radius: 50rpx; border: 0;"
                                        } else {
                                            "background-color: #14b8a6; color: white; border-radius: 50rpx; border: 0;"
                                        }), "onClick" to ::handleConfirm), _tD(if (countdown.value > 0) {
                                            // While counting, the label is the text that t returns
                                            // for the prompt, followed by the remaining seconds.
                                            // For example, countdown 7 gives the prompt plus "
                                            // (7s)". At 0 the fixed confirm text replaces it.
                                            unref(uni.UNIC03C17A.t)("请仔细阅读") + " (" + countdown.value.toString(10) + "s)"
                                        } else {
                                            "我已知晓"
                                        }), 13, _uA(
                                            "disabled"
                                        ))
                                    ))
                                ))
                            ))
                        )
                    }),
                    "_" to 1
                ))
            }
        }
        /**
         * Options the framework reads for this component: attributes fall through, no injections,
         * emits or props are declared, and so no prop keys need casting.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Built lazily on first access by normalizing an empty local style list together with the
         * app-wide styles.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(
                GenApp.styles
            ))
        }
    }
}
