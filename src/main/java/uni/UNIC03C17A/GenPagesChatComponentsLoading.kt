/*
 * Draws a three-dot loading indicator and animates it. The setup function creates one ref per dot
 * and binds each ref to a view in a row. After the first render it starts a repeating scale
 * animation on each dot, with start delays of 0, 200 and 400 ms. The styles are built from styles0
 * once and then cached, and data() exposes a package-level t value.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.nextTick
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.setTimeout

open class GenPagesChatComponentsLoading : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Delegates to the "t" entry of the map returned by data(), so reads and writes go through the
     * component's reactive data.
     */
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        var setup: (__props: GenPagesChatComponentsLoading) -> Any? = fun(__props): Any? {
            // The !! throws if setup runs outside an active component instance.
            val instance = getCurrentInstance()!!
            val _ctx = instance.proxy as GenPagesChatComponentsLoading
            val _cache = instance.renderCache
            val dot1Ref = ref(null)
            val dot2Ref = ref(null)
            val dot3Ref = ref(null)
            // The refs only hold elements after the render function has run, so the animations
            // must be created inside nextTick rather than directly in setup.
            nextTick(fun(){
                val duration = 1200
                val iterations = -1
                val alternate = true
                // The first dot starts immediately, so within each 1200 ms cycle every dot lags
                // the previous one by 200 ms.
                createAnimation(dot1Ref.value as UniElement?, AnimationOptions(duration, iterations, alternate, timingFunction = "easeInOutBack")).scale("1", "0.4").play()
                val animation2 = createAnimation(dot2Ref.value as UniElement?, AnimationOptions(duration, iterations, alternate, timingFunction = "easeInOutBack"))
                // the later dots start with a delay so the three bounce one after another
                setTimeout(fun(){
                    animation2.scale("1", "0.4").play()
                }
                , 200)
                val animation3 = createAnimation(dot3Ref.value as UniElement?, AnimationOptions(duration, iterations, alternate, timingFunction = "easeInOutBack"))
                setTimeout(fun(){
                    animation3.scale("1", "0.4").play()
                }
                , 400)
            }
            )
            // The "ref" entries fill dot1Ref, dot2Ref and dot3Ref with the rendered views that
            // nextTick animates.
            return fun(): Any? {
                return _cE("view", _uM("class" to "loading-dots"), _uA(
                    _cE("view", _uM("ref_key" to "dot1Ref", "ref" to dot1Ref, "class" to "dot dot-1"), null, 512),
                    _cE("view", _uM("ref_key" to "dot2Ref", "ref" to dot2Ref, "class" to "dot dot-2"), null, 512),
                    _cE("view", _uM("ref_key" to "dot3Ref", "ref" to dot3Ref, "class" to "dot dot-3"), null, 512)
                ))
            }
        }
        /**
         * Being lazy, the normalization runs only on first access, while styles0 builds a new map
         * on every read.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                // The "dot" rules are keyed under ".loading-dots ", so they apply only to dots
                // inside the container, and the bottom transform origin makes each dot shrink
                // toward its bottom edge.
                return _uM(
                    "loading-dots" to _pS(_uM("marginTop" to "7rpx", "marginRight" to "7rpx", "marginBottom" to "7rpx", "marginLeft" to "7rpx", "flexDirection" to "row")),
                    "dot" to _uM(".loading-dots " to _uM("marginTop" to 0, "marginRight" to "4rpx", "marginBottom" to 0, "marginLeft" to "4rpx", "height" to "14rpx", "width" to "14rpx", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "backgroundColor" to "rgba(32,210,217,1)", "transformOrigin" to "center bottom"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
