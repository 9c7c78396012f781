/*
 * Animates a voice level indicator: a row of 18 thin bars whose vertical scale is randomized again
 * every 100 ms while the component is mounted. Setup keeps the bar scales in a ref array. A timer
 * started in onMounted replaces that array. The render function then gives each bar a scaleY
 * transform with a 100 ms linear transition, so the heights glide between values. The scale prop
 * scales the whole row, and onUnmounted stops the timer.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class GenPagesChatComponentsLoader : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    private val scaleDelegate: Map<String, Any?> = `$props`
    var scale: Number
        get() {
            return scaleDelegate.get("scale") as Number
        }
        set(value) {
            scaleDelegate.set("scale", value)
        }
    private val tDelegate: Map<String, Any?> = `$data`
    var t: Any?
        get() {
            return tDelegate.get("t")
        }
        set(value) {
            tDelegate.set("t", value)
        }

    companion object {
        var setup: (__props: GenPagesChatComponentsLoader) -> Any = fun(__props: GenPagesChatComponentsLoader): Any {
            // Every bar starts at 0.1, so the row stays nearly flat until the first timer tick,
            // 100 ms after mount.
            val scaleList = ref(UTSArray<Number>(18).fill(0.1))
            // Zero means no timer is running, and onUnmounted relies on that to skip
            // clearInterval.
            var intervalId: Number = 0
            val style = computed<UTSJSONObject>(fun(): UTSJSONObject {
                return object : UTSJSONObject() {
                    var transform = "scale(" + __props.scale.toString(10) + ")"
                    /**
                     * At the default scale of 1 no margin is set. Any other value, such as 0.5,
                     * gives transform "scale(0.5)" plus a -50rpx right margin.
                     */
                    var marginRight = if (numberEquals(__props.scale, 1)) "0" else "-50rpx"
                }
            }
            )
            // Each of the 18 bars gets a random height between 0.2 and 0.8
            fun genRandomWave() {
                // A new array is built and assigned whole, so the ref's value changes once per
                // tick instead of once per bar.
                val initialArray: UTSArray<Number> = UTSArray<Number>()
                var i: Number = 0
                while (i < 18) {
                    initialArray.push(0.2 + Math.random() * 0.6)
                    i++
                }
                scaleList.value = initialArray
            }
            onMounted(fun() {
                // The 100 ms period matches the bars' 100 ms transition, so each move ends as the
                // next target arrives.
                intervalId = setInterval(::genRandomWave, 100)
            }
            )
            onUnmounted(fun() {
                if (intervalId > 0) {
                    clearInterval(intervalId)
                    intervalId = 0
                }
            }
            )
            return fun(): Any? {
                return _cE("view", _uM("class" to "voice-animation flex-row", "style" to _nS(style.value)), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(scaleList.value, fun(s, index, __index, _cached): Any {
                        // Keying by index reuses the same 18 nodes, so only their transform
                        // changes. The transformOrigin of bottom in styles0 keeps each bar
                        // anchored to its base while it stretches.
                        return _cE("view", _uM("key" to index, "class" to "voice-line", "style" to _nS(_uM("transform" to "scaleY(" + s.toString(10) + ")", "transition" to "transform 100ms linear"))), null, 4)
                    }
                    ), 128)
                ), 4)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "voice-animation" to _pS(_uM("width" to 120, "height" to 40, "justifyContent" to "center", "alignItems" to "flex-end")),
                    "voice-line" to _pS(_uM("width" to 3, "height" to 30, "marginTop" to 0, "marginRight" to 2, "marginBottom" to 0, "marginLeft" to 2, "backgroundColor" to "#3c8083", "borderTopLeftRadius" to 3, "borderTopRightRadius" to 3, "borderBottomRightRadius" to 3, "borderBottomLeftRadius" to 3, "transformOrigin" to "bottom"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * A missing scale defaults to 1, the value at which the computed style drops the negative
         * margin.
         */
        var props = _nP(_uM("scale" to _uM("type" to "Number", "default" to 1)))
        var propsNeedCastKeys = _uA(
            "scale"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
}
