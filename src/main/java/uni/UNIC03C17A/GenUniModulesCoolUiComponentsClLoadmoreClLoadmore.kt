/*
 * Renders one text element for a list footer, choosing between two fixed strings by the single
 * Boolean prop loading: the first while loading is true, the second otherwise. Either string goes
 * through t before it is shown. Because loading defaults to false, an unbound footer shows the
 * second string.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

open class GenUniModulesCoolUiComponentsClLoadmoreClLoadmore : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var loading: Boolean by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClLoadmoreClLoadmore) -> Any? = fun(p): Any? {
            return fun(): Any? {
                return _cE("text", _uM("class" to "cl-loadmore"), t(if (p.loading) "加载中" else "没有更多了"))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("loading" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA("loading")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
