/*
 * Shows a bubble next to a trigger, with a reactive visible flag and a shared openPopovers
 * collection that holds the close function of every open bubble. open runs closeOutside, sets
 * visible and registers its close. close clears visible and unregisters itself. Unmounting also
 * unregisters. The bubble shows the content slot, or falls back to a text element holding the
 * content prop.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/**
 * A bubble (slot content, else the content text) beside its trigger (slot default). A tap on the
 * trigger toggles it, a long press opens it; opening one closes the others (closeOutside).
 */
open class GenUniModulesLimePopoverComponentsLPopoverLPopover : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var content: String by `$props`
    open var placement: String by `$props`
    open var theme: String by `$props`
    open var disabled: Boolean by `$props`
    @Suppress("UNCHECKED_CAST")
    open val close: () -> Unit get() = `$exposed`["close"] as () -> Unit
    companion object {
        var setup: (GenUniModulesLimePopoverComponentsLPopoverLPopover, SetupContext) -> Any? = fun(p, ctx): Any? {
            val visible = ref(false)
            // close is an object, not a lambda, so that this inside invoke is the very instance
            // that open adds, which lets it remove itself.
            val close = object : () -> Unit {
                override fun invoke() {
                    visible.value = false
                    openPopovers.remove(this)
                }
            }
            val open = fun() {
                // The early return keeps a long press on an open bubble from registering close a
                // second time; disabled blocks opening but not closing.
                if (p.disabled || visible.value) return
                // closeOutside runs while this bubble's close is not yet in openPopovers.
                closeOutside()
                visible.value = true
                openPopovers.add(close)
            }
            // Without this removal, an unmounted bubble would stay in openPopovers.
            onUnmounted(fun() { openPopovers.remove(close) })
            ctx.expose(_uM("open" to open, "close" to close))
            // A tap toggles the bubble, while a long press only opens it.
            return fun(): Any? {
                return _cE("view", _uM("class" to "l-popover"), _uA(
                    _cE("view", _uM("class" to "l-popover__trigger", "onClick" to fun() { if (visible.value) close() else open() }, "onLongpress" to open), _uA(renderSlot(p.`$slots`, "default"))),
                    if (visible.value) _cE("view", _uM("class" to clCls("l-popover__content", "l-popover--" + p.placement, "l-popover--" + p.theme)), _uA(
                        renderSlot(p.`$slots`, "content", null, fun(): Any? { return _uA(_cE("text", null, p.content)) })
                    )) else _cC("v-if", true)
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * placement and theme become the modifier classes l-popover--top and l-popover--light by
         * default.
         */
        var props = _nP(_uM("content" to _uM("type" to "String", "default" to ""), "placement" to _uM("type" to "String", "default" to "top"), "theme" to _uM("type" to "String", "default" to "light"), "disabled" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA("disabled")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
