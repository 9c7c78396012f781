// Stand-in for the uni-app x runtime, written from the app's call sites.
// Native side: element objects kept per rendered node, pages, DOMRect, the event types handlers receive, animation frames.
package io.dcloud.uniapp.runtime

import io.dcloud.uniapp.host.Loop
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

class CSSStyleDeclaration internal constructor() {
    internal val set = LinkedHashMap<String, Any?>()
    fun setProperty(name: String, value: Any?) { set[name] = value }
    fun getPropertyValue(name: String): String = (set[name] ?: "").toString()
    fun removeProperty(name: String): String = (set.remove(name) ?: "").toString()
}

open class UniElement(val tagName: String) {
    var vnode: VNode? = null
        internal set
    val style = CSSStyleDeclaration()
    var id: String = ""
    var value: String = ""
    var scrollTop: Number = 0
    var scrollLeft: Number = 0
    var scrollHeight: Number = 0
    val nodeName: String get() = tagName.uppercase()
    val classList: List<String> get() = _nC(vnode?.props?.get("class")).split(' ').filter { it.isNotEmpty() }

    internal fun attach(n: VNode) {
        val old = vnode?.props
        vnode = n
        val p = n.props ?: emptyMap()
        id = p["id"]?.toString() ?: ""
        (p["modelValue"] ?: p["value"])?.let { value = it.toString() }
        if (old?.get("refresher-triggered") == true && p["refresher-triggered"] == false)
            p["onRefresherrestore"]?.let { h -> Loop.post { io.dcloud.uniapp.vue.Vue.call(h, UniRefresherEvent("refresherrestore", UniRefresherEventDetail(0))) } }
    }

    fun getAttribute(name: String): Any? = vnode?.props?.get(name)
    /**
     * No layout is done, unlike the platform's measurement. x and y are always 0. Width and height
     * come only from a style set by setProperty or from the style prop, with defaults of 375 and
     * 0. rpx is halved as if the screen were 375 px wide, while the platform scales rpx by the
     * real screen width.
     */
    fun getBoundingClientRect(): DOMRect {
        val s = _nS(vnode?.props?.get("style")) as Map<*, *>
        fun px(k: String, d: Double) = (style.set[k] ?: s[k])?.toString()?.let { v ->
            val n = v.filter { it.isDigit() || it == '.' || it == '-' }.toDoubleOrNull() ?: return@let null
            if (v.endsWith("rpx")) n / 2 else n
        } ?: d
        return DOMRect(0, 0, px("width", 375.0), px("height", 0.0))
    }
    fun getBoundingClientRectAsync(): UTSPromise<DOMRect> = UTSPromise.resolve(getBoundingClientRect())
    /**
     * Only stores the offsets; nothing actually scrolls.
     */
    fun scrollTo(x: Number, y: Number) { scrollLeft = x; scrollTop = y }
    fun focus() {}
    fun blur() {}
}

open class UniImageElementImpl : UniElement("image") {
    var src: String = ""
}

open class DOMRect(var x: Number = 0, var y: Number = 0, var width: Number = 0, var height: Number = 0) {
    val left: Number get() = x
    val top: Number get() = y
    val right: Number get() = x.toDouble() + width.toDouble()
    val bottom: Number get() = y.toDouble() + height.toDouble()
}

open class UniPage internal constructor(val route: String, val options: UTSJSONObject, val vm: VueComponent?) {
    val `$vm`: VueComponent? get() = vm
}

open class UniEvent(val type: String) {
    var target: UniElement? = null
    var currentTarget: UniElement? = null
    val timeStamp: Number = Loop.now
    internal var stopped = false
    fun stopPropagation() { stopped = true }
    fun preventDefault() {}
}

open class UniPointerEvent(type: String, val clientX: Number = 0, val clientY: Number = 0) : UniEvent(type) {
    val x: Number get() = clientX
    val y: Number get() = clientY
    val pageX: Number get() = clientX
    val pageY: Number get() = clientY
    val screenX: Number get() = clientX
    val screenY: Number get() = clientY
}

class UniTouch(val identifier: Number, val clientX: Number, val clientY: Number) {
    val pageX: Number get() = clientX
    val pageY: Number get() = clientY
    val screenX: Number get() = clientX
    val screenY: Number get() = clientY
}

open class UniTouchEvent(type: String, val touches: UTSArray<UniTouch>, val changedTouches: UTSArray<UniTouch> = touches) : UniEvent(type)

class UniInputEventDetail(val value: String, val cursor: Number = value.length)
open class UniInputEvent(type: String, val detail: UniInputEventDetail) : UniEvent(type)
open class UniInputConfirmEvent(type: String, val detail: UniInputEventDetail) : UniEvent(type)
open class UniInputFocusEvent(type: String, val detail: UniInputEventDetail) : UniEvent(type)
open class UniInputBlurEvent(type: String, val detail: UniInputEventDetail) : UniEvent(type)

class UniInputKeyboardHeightChangeEventDetail(val height: Number, val duration: Number = 0)
open class UniInputKeyboardHeightChangeEvent(type: String, val detail: UniInputKeyboardHeightChangeEventDetail) : UniEvent(type)

class UniRefresherEventDetail(val dy: Number)
open class UniRefresherEvent(type: String, val detail: UniRefresherEventDetail) : UniEvent(type)

class UniScrollEventDetail(val scrollTop: Number, val scrollLeft: Number = 0, val scrollHeight: Number = 0, val scrollWidth: Number = 0, val deltaX: Number = 0, val deltaY: Number = 0)
open class UniScrollEvent(type: String, val detail: UniScrollEventDetail) : UniEvent(type)

class UniImageLoadEventDetail(val width: Number, val height: Number)
open class UniImageLoadEvent(type: String, val detail: UniImageLoadEventDetail) : UniEvent(type)

/**
 * A frame here is a fixed 16 ms virtual timer, so the callback runs only when Loop.advance reaches
 * it, not at the display's refresh.
 */
fun requestAnimationFrame(callback: () -> Unit): Number = Loop.setTimer(16, false, callback)
fun cancelAnimationFrame(taskId: Number) = Loop.clearTimer(taskId)
