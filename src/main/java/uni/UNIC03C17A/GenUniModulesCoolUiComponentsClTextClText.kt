/*
 * Holds the shared helpers that these components use for pass-through class lookups, class
 * joining, size units and value masking, together with a text component. The text component prints
 * either its value prop, masked for a phone number or an email when mask is set, or its default
 * slot when value is empty. Color and size become inline style, and a numeric size is turned into
 * an rpx string by clUnit.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** The string at a path of a pass-through object (`pt`), "" when absent. */
internal fun clPt(pt: Any?, vararg path: String): String {
    // Each step follows one key. Once a step meets anything that is not a UTSJSONObject, o becomes
    // null, and the final cast yields "". For example, clPt(pt, "inner", "className") returns ""
    // when pt.inner is missing or is a string.
    var o = pt
    for (k in path) o = (o as? UTSJSONObject)?.get(k)
    return o as? String ?: ""
}

/**
 * Null, empty and whitespace-only entries are dropped: clCls("a", null, " ", "b") gives "a b", and
 * all-blank input gives "".
 */
internal fun clCls(vararg c: String?) = c.filter { !it.isNullOrBlank() }.joinToString(" ")

/** A size prop as CSS: a number counts in rpx. */
internal fun clUnit(v: Any?): String? = if (v is Number) "${v}rpx" else v as? String

/** 13812345678 → 138****5678, abc@x.com → a***@x.com */
internal fun clMask(v: String, type: String): String {
    // The phone branch needs at least 7 characters and keeps the first 3 and the last 4; "123456"
    // stays as it is. The email branch needs "@" after the first character, so "@x.com" is not
    // masked. Any other type returns v unchanged.
    val at = v.indexOf("@")
    return if (type == "phone" && v.length >= 7) v.substring(0, 3) + "****" + v.substring(v.length - 4)
    else if (type == "email" && at > 0) v.substring(0, 1) + "***" + v.substring(at) else v
}

/** Text, or a masked phone/email value. Like cl-icon, cl-image, cl-avatar and cl-list-item, it leaves onClick to fall through to its root. */
open class GenUniModulesCoolUiComponentsClTextClText : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var color: String by `$props`
    open var size: Any? by `$props`
    open var pt: Any? by `$props`
    open var type: String by `$props`
    open var mask: Boolean by `$props`
    open var value: String by `$props`
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClTextClText) -> Any? = fun(p): Any? {
            return fun(): Any? {
                // A non-empty value wins over the slot. mask affects only value, never slot
                // content, and fontSize is null when size is neither a number nor a string.
                return _cE("text", _uM("class" to clCls("cl-text", clPt(p.pt, "className")), "style" to _uM("color" to p.color, "fontSize" to clUnit(p.size))),
                    if (p.value != "") (if (p.mask) clMask(p.value, p.type) else p.value) else _uA(renderSlot(p.`$slots`, "default")))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("color" to _uM("type" to "String", "default" to ""), "size" to _uM("default" to null), "pt" to _uM("default" to null), "type" to _uM("type" to "String", "default" to ""), "mask" to _uM("type" to "Boolean", "default" to false), "value" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys: UTSArray<String> = _uA("mask")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
