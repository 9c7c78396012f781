/*
 * Lays out a page header from left to right: an optional background image, a prepend area, the
 * title text, the default slot and the append slot. The prepend area holds a back arrow, shown
 * while showBack is true, in front of the prepend slot's content, and the arrow's click calls
 * router.back(). pt supplies extra classes for the root, the prepend area and the title.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A page's top bar: prepend slot (or a back control), the title with the default slot, append slot. */
open class GenUniModulesCoolUiComponentsClTopbarClTopbar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var title: String by `$props`
    open var showBack: Boolean by `$props`
    open var backgroundImg: String by `$props`
    open var pt: Any? by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClTopbarClTopbar) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // The back arrow and the prepend slot share one container, so a page that passes
                // prepend content while keeping showBack gets both side by side.
                return _cE("view", _uM("class" to clCls("cl-topbar", clPt(p.pt, "className"))), _uA(
                    if (p.backgroundImg != "") _cE("image", _uM("class" to "cl-topbar__bg", "src" to p.backgroundImg)) else _cC("v-if", true),
                    _cE("view", _uM("class" to clCls("cl-topbar__prepend", clPt(p.pt, "prepend", "className"))), _uA(
                        if (p.showBack) _cE("text", _uM("class" to "cl-topbar__back", "onClick" to fun() { router.back() }), "<") else _cC("v-if", true),
                        renderSlot(p.`$slots`, "prepend")
                    )),
                    _cE("text", _uM("class" to clCls("cl-topbar__title", clPt(p.pt, "title", "className"))), p.title),
                    renderSlot(p.`$slots`, "default"),
                    renderSlot(p.`$slots`, "append")
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * showBack defaults to true; a root page has to pass false to hide the arrow.
         */
        var props = _nP(_uM("title" to _uM("type" to "String", "default" to ""), "showBack" to _uM("type" to "Boolean", "default" to true), "backgroundImg" to _uM("type" to "String", "default" to ""), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("showBack")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
