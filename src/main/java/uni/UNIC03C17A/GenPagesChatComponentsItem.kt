/*
 * Declares a search-result row that reads an untyped value object on each render and navigates to
 * the chat history page on tap.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** A search result: the message's send time and text; a tap opens that day's history at it. */
open class GenPagesChatComponentsItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var value: Any? by `$props`
    companion object {
        var setup: (GenPagesChatComponentsItem) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // A value that is not a UTSJSONObject becomes an empty object, so every field
                // falls back to an empty string.
                val v = p.value as? UTSJSONObject ?: _uO()
                val time = v.getString("sendTime") ?: ""
                // Without a date field, the first 10 characters of sendTime are used.
                val date = v.getString("date") ?: time.take(10)
                // Type "3" shows the translated image label; any other text has each <br> or </br>
                // replaced by a space, e.g. "a<br>b" becomes "a b".
                val text = if (v.getString("type") == "3") t("[图片]") else (v.getString("content") ?: "").replace(Regex("</?br>"), " ")
                return _cE("view", _uM("class" to "chat-item", "onClick" to fun() {
                    router.push(PushOptions("/pages/chat/history", query = _uO("date" to date, "id" to (v.getString("id") ?: ""))))
                }), _uA(
                    _cE("text", _uM("class" to "chat-item__time"), time),
                    _cE("text", _uM("class" to "chat-item__text"), text)
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("value" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
