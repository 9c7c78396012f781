/*
 * Renders a toast banner that drops in near the top of the screen and hides itself after a delay.
 * The setup closure keeps the visible flag, the message text and a pending-timer id, and exposes a
 * show(msg) function that callers reach through the class's show property. Each call to show
 * cancels any pending hide, stores the message, makes the toast visible and schedules a hide 6000
 * ms later. The render function swaps the toast-show class on and off with the visible flag, and
 * the styles animate that change. The text also gets a dark-mode class from an isDark value in the
 * same package.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearTimeout
import io.dcloud.uts.setTimeout

open class GenPagesChatComponentsToast : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Reads and writes go through the component's $data, which is seeded by data() below.
     */
    open var t: Any? by `$data`
    /**
     * The getter unwraps whatever setup exposed under "show", and the setter replaces that exposed
     * entry. Reading it therefore only yields the toast function once setup has run and called
     * expose.
     */
    open var show: (msg: String) -> Unit
        get() {
            return unref(this.`$exposed`["show"]) as (msg: String) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "show", value)
        }
    override fun data(): Map<String, Any?> {
        // the package-level t, not the member property of the same name
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        /**
         * Runs once per component instance, so isShow, message and timer are private to each
         * toast.
         */
        var setup: (GenPagesChatComponentsToast, SetupContext) -> Any? = fun(props: GenPagesChatComponentsToast, __setupCtx: SetupContext): Any? {
            val __expose = __setupCtx.expose
            // The !! throws if this is called outside an active component setup.
            val __instance = getCurrentInstance()!!
            val __ctx = __instance.proxy as GenPagesChatComponentsToast
            val _cache = __instance.renderCache
            val isShow = ref(false)
            val message = ref("")
            // Holds the id of the pending hide timeout, and null when none has been scheduled.
            var timer: Number? = null
            fun gen_show_fn(msg: String) {
                // Cancelling first keeps an earlier timeout from hiding a newer message too soon.
                // For example, show("a") at 0 ms and show("b") at 4000 ms hide at 10000 ms.
                // Without this step the first timer would hide "b" at 6000 ms, after only 2 s on
                // screen.
                if (timer != null) {
                    clearTimeout(timer!!)
                    timer = null
                }
                message.value = msg
                isShow.value = true
                // After 6000 ms this sets isShow to false, which removes toast-show so the box
                // fades and slides back out.
                timer = setTimeout(fun(){
                    isShow.value = false
                }, 6000)
            }
            // expose show method
            __expose(
                _uM(
                    "show" to ::gen_show_fn
                )
            )
            // The render function reads isShow and message, so any show call triggers a re-render.
            return fun(): Any? {
                // The wrapper covers the whole screen above other content but has pointerEvents
                // none, so touches still pass through to the page underneath.
                return _cE("view", _uM("class" to "toast-wrapper"), _uA(
                    _cE("view", _uM("class" to _nC(_uA(
                            "toast-box",
                            _uM("toast-show" to isShow.value)
                        ))), _uA(
                        _cE("view", _uM("class" to "toast-inner"), _uA(
                            _cE("image", _uM("class" to "toast-icon", "src" to "/static/icon/tips.png", "mode" to "aspectFit")),
                            _cE("text", _uM("class" to _nC(_uA(
                                    "toast-msg",
                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                ))), _tD(message.value), 3)
                        ))
                    ), 2)
                ))
            }
        }
        /**
         * Normalised once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "toast-wrapper" to _pS(
                        _uM(
                            "position" to "fixed",
                            "top" to 0,
                            "left" to 0,
                            "right" to 0,
                            "height" to "100%",
                            "zIndex" to 99999,
                            "pointerEvents" to "none"
                        )
                    ),
                    "toast-box" to _pS(
                        _uM(
                            "position" to "fixed",
                            "left" to "5%",
                            "right" to "5%",
                            "backgroundImage" to "linear-gradient(135deg, rgba(255, 255, 255, 0.98) 0%, rgba(236, 253, 251, 0.95) 100%)",
                            "backgroundColor" to "rgba(0,0,0,0)",
                            "borderTopLeftRadius" to "24rpx",
                            "borderTopRightRadius" to "24rpx",
                            "borderBottomRightRadius" to "24rpx",
                            "borderBottomLeftRadius" to "24rpx",
                            "borderTopWidth" to "1rpx",
                            "borderRightWidth" to "1rpx",
                            "borderBottomWidth" to "1rpx",
                            "borderLeftWidth" to "1rpx",
                            "borderTopStyle" to "solid",
                            "borderRightStyle" to "solid",
                            "borderBottomStyle" to "solid",
                            "borderLeftStyle" to "solid",
                            "borderTopColor" to "rgba(20,184,166,0.15)",
                            "borderRightColor" to "rgba(20,184,166,0.15)",
                            "borderBottomColor" to "rgba(20,184,166,0.15)",
                            "borderLeftColor" to "rgba(20,184,166,0.15)",
                            "boxShadow" to "0 8rpx 32rpx rgba(20, 184, 166, 0.08), 0 2rpx 8rpx rgba(0, 0, 0, 0.04)",
                            "paddingTop" to "28rpx",
                            "paddingRight" to "32rpx",
                            "paddingBottom" to "28rpx",
                            "paddingLeft" to "32rpx",
                            "opacity" to 0,
                            "transform" to "translateY(-20rpx)",
                            "transitionProperty" to "all",
                            "transitionDuration" to "2s",
                            "transitionTimingFunction" to "cubic-bezier(0.34,1.56,0.64,1)"
                        )
                    ),
                    "toast-show" to _pS(
                        _uM(
                            "opacity" to 1,
                            "transform" to "translateY(0)"
                        )
                    ),
                    "toast-inner" to _pS(
                        _uM(
                            "display" to "flex",
                            "flexDirection" to "row",
                            "alignItems" to "center",
                            "justifyContent" to "center",
                            "gap" to "16rpx"
                        )
                    ),
                    "toast-icon" to _pS(
                        _uM(
                            "width" to "36rpx",
                            "height" to "36rpx",
                            "flexShrink" to 0
                        )
                    ),
                    "toast-msg" to _pS(
                        _uM(
                            "fontSize" to "28rpx",
                            "color" to "#333333",
                            "lineHeight" to 1.4,
                            "flexGrow" to 1,
                            "flexShrink" to 1,
                            "flexBasis" to "0%",
                            "letterSpacing" to "0.5rpx"
                        )
                    ),
                    "@TRANSITION" to _uM("toast-box" to _uM("property" to "all", "duration" to "2s", "timingFunction" to "cubic-bezier(0.34,1.56,0.64,1)"))
                )
            }
        /**
         * The component declares no props, emits, injections or child components, and it passes
         * non-prop attributes through to its root view.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
