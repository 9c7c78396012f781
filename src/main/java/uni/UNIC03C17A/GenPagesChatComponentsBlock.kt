/*
 * Renders one chat message as a bubble: the item prop is turned into a ChatMessage inside a
 * computed, and the render function reads that message's type and text fields on each render.
 * Whether type is "right" or "left" picks the bubble's corner rounding and background, and a
 * "left" message also gets a background image. The content sits inside a chat-popover component,
 * and its quote event is passed on unchanged as this component's own "quote" event. Text marked
 * for HTML parsing goes to rich-text with an optional fixed width; other text goes to a plain text
 * node.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

open class GenPagesChatComponentsBlock : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * setup casts item to UTSJSONObject, so any other value passed here would fail that cast when
     * the computed runs.
     */
    open var item: Any by `$props`
    open var disabledPopover: Boolean by `$props`
    open var t: Any? by `$data`
    /**
     * Returns the package-level t under the key "t", which backs the t property above.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        /**
         * Runs once per instance; it builds the computed and the quote handler, then returns the
         * render closure that is called again on each re-render.
         */
        var setup: (__props: GenPagesChatComponentsBlock) -> Any = fun(__props): Any {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesChatComponentsBlock
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The raw item prop is round-tripped through JSON to obtain a typed message
            val chatMessageDisplay = computed(fun(): ChatMessage? {
                // Because computed caches its result, this parse reruns only when item changes,
                // not on every render.
                return JSON.parse<ChatMessage>((__props.item as UTSJSONObject).toJSONObject().toJSONString())
            }
            )
            // Passes the ChatTextType received from the popover straight through as the payload of
            // this component's quote event.
            fun gen_handleQuote_fn(type: ChatTextType) {
                emit("quote", type)
            }
            val handleQuote = ::gen_handleQuote_fn
            return fun(): Any? {
                val chatPopover = resolveEasyComponent("chat-popover", GenPagesChatComponentsPopoverClass)
                // A "right" message loses its top-right rounding and gets an overriding background
                // colour; any other type, including a null message, loses the top-left rounding.
                return _cE("view", _uM("class" to _nC(_uA(
                    _uM<String, Any?>(),
                    "rounded-xl bg-white py-1 px-2 min-h--bracket-start-66rpx-bracket-end- text--bracket-start-28rpx-bracket-end- ",
                    if (unref(chatMessageDisplay)?.type == "right") {
                        "rounded-tr-none -important-bg--bracket-start--hash-20D2D9-bracket-end-"
                    } else {
                        "rounded-tl-none"
                    }
                ))), _uA(
                    if (unref(chatMessageDisplay)?.type == "left") {
                        // Key 0 here, with the comment node from _cC in the else branch, keeps
                        // this child in the same position whichever way the condition goes.
                        _cE("image", _uM("key" to 0, "class" to "absolute top-0 left-0 w-full h-full", "src" to Default__31, "mode" to "bottom right"))
                    } else {
                        _cC("v-if", true)
                    },
                    _cV(chatPopover, _uM("text" to unref(chatMessageDisplay)?.text, "type" to unref(chatMessageDisplay)?.type, "disabled" to __ctx.disabledPopover, "onlyShowCopy" to (unref(chatMessageDisplay)?.text?.icon == "error"), "onQuote" to handleQuote), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The popover gets onlyShowCopy true only when text.icon equals "error"; a
                        // null text gives false.
                        return _uA(
                            _cE("view", _uM("class" to "relative z-10 text--bracket-start--hash-333-bracket-end- py-2 px-1 max-w--bracket-start-470rpx-bracket-end-"), _uA(
                                if (isTrue(unref(chatMessageDisplay)?.text?.isParseHTML)) {
                                    // A null or zero width gives an empty style; for example,
                                    // width 200 gives "width: 200px".
                                    _cE("view", _uM("key" to 0, "style" to _nS(
                                        if ((unref(chatMessageDisplay)?.text?.width != null) && !numberEquals(unref(chatMessageDisplay)?.text?.width, 0)) {
                                            "width: ${unref(chatMessageDisplay)?.text?.width.toString(10)}px"
                                        } else {
                                            ""
                                        }
                                    )), _uA(
                                        _cE("view", null, _uA(
                                            _cE("rich-text", _uM("nodes" to unref(chatMessageDisplay)?.text?.content), null, 8, _uA(
                                                "nodes"
                                            ))
                                        )),
                                        _cE("text", _uM("style" to _nS(_uM("visibility" to "hidden", "height" to "0px")), "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), _tD(unref(chatMessageDisplay)?.text?.content), 7)
                                    ), 4)
                                } else {
                                    // Key 1 sets this apart from the key 0 rich-text branch, so a
                                    // change in isParseHTML replaces the node instead of reusing
                                    // it.
                                    _cE("text", _uM("key" to 1, "decode" to "", "space" to "nbsp", "class" to _nC(_uM("dark-colon-text-surface-50" to unref(isDark)))), _tD(unref(chatMessageDisplay)?.text?.content), 3)
                                }
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "text",
                        "type",
                        "disabled",
                        "onlyShowCopy"
                    ))
                ), 2)
            }
        }
        /**
         * lazy builds the merged map from styles0 once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy(fun(): Map<String, Map<String, Map<String, Any?>>> {
            return _nCS(_uA(
                styles0
            ))
        }
        )
        val styles0: Map<String, Map<String, Map<String, Any?>>>
            get() {
                return _uM("hiddenText" to _pS(_uM("height" to 0)))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * quote is the only event declared, and it has no validator.
         */
        var emits: Map<String, Any?> = _uM("quote" to null)
        /**
         * The default for item is a fresh, empty UTSJSONObject, which still passes the cast in
         * setup.
         */
        var props = _nP(_uM("item" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "disabledPopover" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys = _uA(
            "item",
            "disabledPopover"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
