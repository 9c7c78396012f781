/*
 * Declares a prop-only notice component whose render function reads visible, title and sub on
 * every render and keeps no state of its own.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A notice over the page while visible: a title and, below it, a smaller line. */
open class GenComponentsGlobalToastIndex : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var visible: Boolean by `$props`
    open var title: String by `$props`
    open var sub: String by `$props`
    companion object {
        var setup: (GenComponentsGlobalToastIndex) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // A hidden toast renders only a v-if comment placeholder, so nothing appears.
                if (!p.visible) return _cC("v-if", true)
                return _cE("view", _uM("class" to "m-global-toast"), _uA(
                    _cE("text", _uM("class" to "m-global-toast__title"), p.title),
                    if (p.sub != "") _cE("text", _uM("class" to "m-global-toast__sub"), p.sub) else _cC("v-if", true)
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * With the defaults the toast is hidden and both texts are empty; an empty sub drops the
         * smaller line rather than rendering blank text.
         */
        var props = _nP(_uM("visible" to _uM("type" to "Boolean", "default" to false), "title" to _uM("type" to "String", "default" to ""), "sub" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA("visible")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
