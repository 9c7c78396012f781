/*
 * Declares a stateless label component that maps its numeric state prop to a translated status
 * line.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** The chat list's pull-down area, shown while pulled: 0 idle (nothing shown), 1 pulled far enough, 2 loading older messages, 3 done. */
open class GenPagesChatComponentsRefreshBox : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var state: Number by `$props`
    companion object {
        var setup: (GenPagesChatComponentsRefreshBox) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // Indexed by state; entry 0 is never shown because state 0 is rejected below.
                val words = _uA("", "释放加载更多", "加载中...", "加载完成")
                // Anything outside 1 to 3, including the default 0, renders only a v-if
                // placeholder.
                if (p.state.toInt() !in 1..3) return _cC("v-if", true)
                return _cE("view", _uM("class" to "chat-refresh-box"), _uA(_cE("text", _uM("class" to "chat-refresh-box__text"), t(words[p.state]))))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("state" to _uM("type" to "Number", "default" to 0)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
