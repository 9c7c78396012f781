/*
 * A Vue component that draws a "breathing" button. Three stacked translucent circles scale up and
 * down without end while the device vibrates on a repeating timer. A centered image and label emit
 * "click" when tapped. Setup creates element refs for the circles, then starts the animations and
 * the interval in nextTick once those refs are bound, and clears the interval on unmount. The
 * timer ref is the state shared by those two hooks.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import uts.sdk.modules.coolVibrate.vibrate

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenPagesChatComponentsBreathe(__ins: ComponentInternalInstance): VueComponent(__ins) {
    /**
     * The label shows the translated text only when size equals "default", which is also the
     * prop's default; any other value renders an empty label.
     */
    open var size: String by `$props`
    /**
     * Shrinks only the image, from 190rpx to 100rpx square; the btn container keeps its 190rpx
     * styling.
     */
    open var small: Boolean by `$props`
    open var t: Any? by `$data`
    open override fun data(): Map<String, Any?> {
        // Copies the module-level t into component data, but the render function calls the
        // module-level t directly, not this field.
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        var setup: (GenPagesChatComponentsBreathe) -> Any? = fun(__props: GenPagesChatComponentsBreathe): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatComponentsBreathe
            val _cache = __ins.renderCache
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            val circle1Ref = ref<Any?>(null)
            val circle2Ref = ref<Any?>(null)
            val circle3Ref = ref<Any?>(null)
            // Holds the interval id from setInterval; 0 means no interval has been started, which
            // the unmount hook relies on.
            val timer = ref<Number>(0)
            // Returns constant sizes that match the widths and heights in styles0. With no
            // reactive inputs it yields the same three styles on every read.
            val breatheStyle = computed(fun(): BreatheStyle {
                return BreatheStyle(CircleStyle("307rpx", "307rpx"), CircleStyle("240rpx", "240rpx"), CircleStyle("211rpx", "211rpx"))
            })
            onUnmounted(fun(){
                // Skips clearInterval when nextTick never stored an id. Resetting to 0 turns a
                // repeated call into a no-op.
                if (!numberEquals(timer.value, 0)) {
                    clearInterval(timer.value);
                    timer.value = 0
                }
            })
            // Deferred until after the first render so the three refs hold mounted elements. The
            // casts to UniElement would fail on the initial null values. Each animation scales its
            // circle between the two given values.
            nextTick(fun(){
                // Vibrate periodically while the circles pulse endlessly
                timer.value = setInterval(fun(){
                    // Fires every 350 ms, the same period given to circle3's animation.
                    vibrate(1)
                }, 350);
                (circle1Ref.value as UniElement).createAnimation(AnimationOptions(300, -1, true)).scale("0.5", "1.2").play();
                (circle2Ref.value as UniElement).createAnimation(AnimationOptions(300, -1, true)).scale("1", "1.2").play();
                (circle3Ref.value as UniElement).createAnimation(AnimationOptions(350, -1, true)).scale("1", "1.2").play()
            })
            fun gen_handleClick_fn() {
                emit("click")
            }
            // This function reference is bound as the button's onClick, so a tap emits the
            // declared "click" event.
            val handleClick = ::gen_handleClick_fn
            return fun(): Any? {
                // The tree is a box holding three absolutely centered circles, largest first,
                // followed by the button. Being later in order, the button sits on top.
                return _cE("view", _uM("class" to "box rounded-full"), _uA(
                    _cE("view", _uM("ref_key" to "circle1Ref", "ref" to circle1Ref, "class" to "circle1", "style" to _nS(unref(breatheStyle).circle1)), null, 4),
                    _cE("view", _uM("ref_key" to "circle2Ref", "ref" to circle2Ref, "class" to "circle2", "style" to _nS(unref(breatheStyle).circle2)), null, 4),
                    _cE("view", _uM("ref_key" to "circle3Ref", "ref" to circle3Ref, "class" to "circle3", "style" to _nS(unref(breatheStyle).circle3)), null, 4),
                    _cE("view", _uM("class" to "btn relative", "onClick" to handleClick), _uA(
                        _cE("image", _uM("style" to _nS(_uM("width" to if (_ctx.small) {
                            "100rpx"
                        } else {
                            "190rpx"
                        }, "height" to if (_ctx.small) {
                            "100rpx"
                        } else {
                            "190rpx"
                        })), "class" to "absolute top-0 left-0 right-0 bottom-0 m-auto", "src" to default__32, "mode" to "widthFix"), null, 4 /* STYLE */),
                        _cE("text", _uM("class" to _nC(_uA(
                            "text-white text--bracket-start-46rpx-bracket-end- relative z-10 font-bold",
                            _uM("dark-colon-text-surface-50" to unref(isDark))
                        ))), _tD(if (_ctx.size == "default") {
                            // The argument is a translation key passed to the module-level t.
                            unref(t)("取名")
                        } else {
                            ""
                        }), 3 /* TEXT, CLASS */)
                    ))
                ))
            }
        }
        /**
         * Normalizes styles0 once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Every circle and the button are absolutely positioned with zero offsets and auto
                // margins, which centers them inside the 307rpx box. The border radii round the
                // circles.
                return _uM("box" to _pS(_uM("width" to "307rpx", "height" to "307rpx", "position" to "relative")), "circle1" to _uM(".box " to _uM("backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.3)", "width" to "307rpx", "height" to "307rpx", "position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "marginTop" to "auto", "marginRight" to "auto", "marginBottom" to "auto", "marginLeft" to "auto", "borderTopLeftRadius" to 100, "borderTopRightRadius" to 100, "borderBottomRightRadius" to 100, "borderBottomLeftRadius" to 100)), "circle2" to _uM(".box " to _uM("width" to "240rpx", "height" to "240rpx", "backgroundImage" to "none", "backgroundColor" to "rgba(255,255,255,0.6)", "position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "marginTop" to "auto", "marginRight" to "auto", "marginBottom" to "auto", "marginLeft" to "auto", "borderTopLeftRadius" to 100, "borderTopRightRadius" to 100, "borderBottomRightRadius" to 100, "borderBottomLeftRadius" to 100)), "circle3" to _uM(".box " to _uM("backgroundImage" to "none", "backgroundColor" to "#ffffff", "width" to "211rpx", "height" to "211rpx", "position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "marginTop" to "auto", "marginRight" to "auto", "marginBottom" to "auto", "marginLeft" to "auto", "borderTopLeftRadius" to 100, "borderTopRightRadius" to 100, "borderBottomRightRadius" to 100, "borderBottomLeftRadius" to 100)), "btn" to _uM(".box " to _uM("width" to "190rpx", "height" to "190rpx", "position" to "absolute", "top" to 0, "left" to 0, "right" to 0, "bottom" to 0, "marginTop" to "auto", "marginRight" to "auto", "marginBottom" to "auto", "marginLeft" to "auto", "textAlign" to "center", "lineHeight" to "190rpx", "display" to "flex", "alignItems" to "center", "justifyContent" to "center")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * "click" is the only emitted event and has no validator.
         */
        var emits: Map<String, Any?> = _uM("click" to null)
        /**
         * size defaults to "default" and small to false, so an unconfigured component shows the
         * label at full image size.
         */
        var props = _nP(_uM("size" to _uM("type" to "String", "default" to "default"), "small" to _uM("type" to "Boolean", "default" to false)))
        /**
         * Lists both props for casting to their declared String and Boolean types.
         */
        var propsNeedCastKeys = _uA(
            "size",
            "small"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
