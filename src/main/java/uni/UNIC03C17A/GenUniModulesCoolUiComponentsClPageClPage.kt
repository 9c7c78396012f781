/*
 * Wraps every page's content in a root view with an optional background image and a back-to-top
 * control, and tracks the page's scroll offset. The setup function subscribes a handler to the
 * shared scroller, which keeps the reactive top up to date. It unsubscribes that handler on
 * unmount. The render function reads top to decide whether the back-to-top arrow is drawn. Callers
 * reach the offset and the scroll functions through the exposed scrollTop, scrollTo and
 * scrollToTop, which the class's getters unwrap from $exposed.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** The root of every page: its background image, its content and a back-to-top control. */
open class GenUniModulesCoolUiComponentsClPageClPage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var bg: String by `$props`
    open var backTop: Boolean by `$props`
    // unref turns the exposed ref into its current number, so each read gives the latest offset
    // rather than the ref object.
    open val scrollTop: Number get() = unref(`$exposed`["scrollTop"]) as Number
    @Suppress("UNCHECKED_CAST")
    open val scrollTo: (value: Number) -> Unit get() = `$exposed`["scrollTo"] as (Number) -> Unit
    @Suppress("UNCHECKED_CAST")
    open val scrollToTop: () -> Unit get() = `$exposed`["scrollToTop"] as () -> Unit
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClPageClPage, SetupContext) -> Any? = fun(p, ctx): Any? {
            // top holds the last offset the scroller delivered; it starts at 0, so the back-to-top
            // arrow is hidden until the first scroll event.
            val top = ref<Number>(0)
            // The page's scroll offset comes through the scroller that every page feeds from onPageScroll.
            val onScroll = fun(v: Number) { top.value = v }
            scroller.on(onScroll)
            // Removing the same function instance that was registered stops an unmounted page from
            // still receiving offsets and holding its ref.
            onUnmounted(fun() { scroller.off(onScroll) })
            // scrollTo changes no local state itself; it only passes the offset to scroller.emit,
            // and scrollToTop is scrollTo(0).
            val scrollTo = fun(v: Number) { scroller.emit(v) }
            ctx.expose(_uM("scrollTop" to top, "scrollTo" to scrollTo, "scrollToTop" to fun() { scrollTo(0) }))
            // The arrow needs backTop and an offset above 300: at 301 it shows, at exactly 300 it
            // does not.
            return fun(): Any? {
                return _cE("view", _uM("class" to "cl-page"), _uA(
                    if (p.bg != "") _cE("image", _uM("class" to "cl-page__bg", "src" to p.bg, "mode" to "aspectFill")) else _cC("v-if", true),
                    renderSlot(p.`$slots`, "default"),
                    renderSlot(p.`$slots`, "scroll"),
                    if (p.backTop && top.value > 300) _cE("text", _uM("class" to "cl-page__back-top", "onClick" to fun() { scrollTo(0) }), "↑") else _cC("v-if", true)
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * backTop defaults to true, so the arrow appears on scroll unless a page turns it off; bg
         * defaults to "", which skips the image.
         */
        var props = _nP(_uM("bg" to _uM("type" to "String", "default" to ""), "backTop" to _uM("type" to "Boolean", "default" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA("backTop")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
