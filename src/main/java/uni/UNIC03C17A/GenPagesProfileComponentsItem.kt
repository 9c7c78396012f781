/*
 * Renders one memory entry as a tappable card and, on tap, shows its full text in a centred popup.
 * The item prop arrives as a loose JSON object, and setup turns it into a typed MemoryItem inside
 * a computed, so the card and the popup both read title, headline, text and updated_at from that
 * one derived value. A local show ref is the only state. The card's click sets it, and the popup
 * writes it back through its update event. Dates in both views go through the same getDate
 * formatter.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM

@Suppress("invisible_member", "invisible_reference")
open class GenPagesProfileComponentsItem(__ins: ComponentInternalInstance): VueComponent(__ins) {
    /**
     * Backed by the props store; setup casts it with as to UTSJSONObject, so any value that is not
     * such an object throws there instead of rendering.
     */
    open var item: Any by `$props`

    open var t: Any? by `$data`

    /**
     * Reactive data is created per instance, reading the package-level value of the same name at
     * that moment.
     */
    override fun data(): Map<String, Any?> {
        return _uM(
            "t" to uni.UNIC03C17A.t
        )
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesProfileComponentsItem) -> Any? = fun(__props): Any? {
            // Setup runs during component creation, so the current instance is expected to be
            // present and the non-null assertion holds there.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileComponentsItem
            val _cache = __ins.renderCache
            // Starts false, so the popup is closed on first render; the card's click handler and
            // the popup's two-way binding are the only writers.
            val show = ref(false)
            // the item prop re-parsed as a MemoryItem; null when parsing fails
            val detail: ComputedRef<MemoryItem?> = computed(fun(): MemoryItem? {
                // Serialising to a JSON string and parsing it again copies the untyped object into
                // the MemoryItem shape; because __props.item is read inside the computed, the
                // result is recomputed when the prop is replaced.
                return JSON.parse<MemoryItem>((__props.item as UTSJSONObject).toJSONObject().toJSONString())
            }
            )
            fun gen_getDate_fn(date: String): String {
                // Output keeps minutes and drops seconds, in the shape YYYY-MM-DD HH:mm.
                return dayUts(date).format("YYYY-MM-DD HH:mm")
            }
            val getDate = ::gen_getDate_fn

            // The returned closure is the render function; it runs again when a reactive value it
            // read, such as show, detail or isDark, changes.
            return fun(): Any? {
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_popup = resolveEasyComponent("cl-popup", GenUniModulesCoolUiComponentsClPopupClPopupClass)
                // The card and the popup are siblings under a Fragment, so the card's onClick is
                // not registered on any element inside the popup's content.
                return _cE(Fragment, null, _uA<Any>(
                    _cE("view", _uM("class" to "p-3 pb-0", "onClick" to fun() {
                        // Only opens the popup; closing is handled by the popup's own update event
                        // below.
                        show.value = true
                    }
                    ), _uA(
                        _cE("view", _uM("class" to _nC(_uA(
                            "w-full p-3 bg-white rounded-xl",
                            _uM("dark-colon-bg-surface-800" to unref(isDark))
                        ))), _uA(
                            _cE("view", _uM("class" to "flex items-center flex-row"), _uA(
                                _cV(_component_cl_image, _uM("src" to unref(default__29), "mode" to "aspectFill", "width" to "76rpx", "height" to "76rpx", "pt" to object : UTSJSONObject() {
                                    // Clips the avatar to a circle and spaces it from the title
                                    // column.
                                    var className = "rounded-full mr-3"
                                }), null, 8, _uA("src")),
                                _cE("view", null, _uA(
                                    _cV(_component_cl_text, _uM("color" to "#178386", "pt" to object : UTSJSONObject() {
                                        var className = "text--bracket-start-28rpx-bracket-end- font-bold"
                                        var style = object : UTSJSONObject() {
                                            var color = "#178386"
                                        }
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // Null-safe access lets the card render while detail is
                                        // null, for example before parsing succeeds.
                                        return _uA(
                                            _tD(detail.value?.title)
                                        )
                                    }
                                    ), "_" to 1)),
                                    _cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
                                        var className = "text--bracket-start-22rpx-bracket-end- text-zinc-300"
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        // When detail or its updated_at is null, an empty string
                                        // is handed to getDate instead, so the call never receives
                                        // null.
                                        return _uA(
                                            _tD(getDate(detail.value?.updated_at ?: ""))
                                        )
                                    }
                                    ), "_" to 1))
                                ))
                            )),
                            _cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
                                var className = "mt-2 text--bracket-start-26rpx-bracket-end-"
                            }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(detail.value?.headline)
                                )
                            }
                            ), "_" to 1))
                        ), 2)
                    ), 8, _uA("onClick")),
                    _cV(_component_cl_popup, _uM("modelValue" to unref(show), "onUpdate:modelValue" to fun(`$event`: Boolean) {
                        trySetRefValue(show, `$event`)
                    }
                    , "show-header" to false, "swipe-close" to false, "direction" to "center", "size" to 930, "pt" to object : UTSJSONObject() {
                        // The popup's inner container is made transparent so the absolutely placed
                        // background image below forms the visible frame.
                        var inner = object : UTSJSONObject() {
                            var className = "-important-bg-transparent"
                        }
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        // The content box is 738 by 930 rpx, its height matching the popup size of
                        // 930. The background image fills it absolutely, and the title, date and
                        // text column is layered on top.
                        return _uA(
                            _cE("view", _uM("class" to "p-4 items-center w--bracket-start-738rpx-bracket-end- h--bracket-start-930rpx-bracket-end- relative m-auto"), _uA(
                                _cE("image", _uM("src" to default__49, "class" to "w--bracket-start-738rpx-bracket-end- h--bracket-start-930rpx-bracket-end- absolute top-0 left-0 bottom-0 right-0")),
                                _cE("view", _uM("class" to "flex flex-col items-center pt-9 w-full h-full"), _uA(
                                    _cE("view", _uM("class" to "relative w--bracket-start-550rpx-bracket-end- h--bracket-start-120rpx-bracket-end- text-center items-center justify-center pb--bracket-start-30rpx-bracket-end-"), _uA(
                                        _cE("image", _uM("src" to default__50, "class" to "w--bracket-start-39rpx-bracket-end- h--bracket-start-27rpx-bracket-end- absolute top-0 right--bracket-start-20rpx-bracket-end-")),
                                        _cE("image", _uM("src" to default__51, "class" to "w--bracket-start-257rpx-bracket-end- h--bracket-start-40rpx-bracket-end- absolute bottom--bracket-start-20rpx-bracket-end-")),
                                        _cV(_component_cl_text, _uM("size" to 46, "color" to "#333", "pt" to object : UTSJSONObject() {
                                            var className = "font-bold"
                                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                            // Shows the same title as the card, larger and in dark
                                            // text, with two decorative images positioned around
                                            // it.
                                            return _uA(
                                                _tD(detail.value?.title)
                                            )
                                        }
                                        ), "_" to 1))
                                    )),
                                    _cV(_component_cl_text, _uM("color" to "#999", "size" to 23), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(getDate(detail.value?.updated_at ?: ""))
                                        )
                                    }
                                    ), "_" to 1)),
                                    _cE("scroll-view", _uM("class" to "flex w-full", "style" to _nS(_uM("padding" to "0 25rpx", "height" to "550rpx", "maxHeight" to "550rpx", "overflow" to "auto")), "scroll-y" to "true"), _uA(
                                        _cE("view", _uM("class" to "items-center justify-center"), _uA(
                                            _cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
                                                var className = "p-4"
                                            }, "color" to "#333", "style" to _nS(_uM("lineHeight" to "1.6", "width" to "100%"))), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                // Only the full text can grow without bound, so it
                                                // sits in a vertical scroll-view capped at 550rpx;
                                                // long entries scroll instead of stretching past the
                                                // 930rpx frame.
                                                return _uA(
                                                    _tD(detail.value?.text)
                                                )
                                            }
                                            ), "_" to 1), 8, _uA("style"))
                                        ))
                                    ), 4)
                                ))
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA("modelValue"))
                ), 64)
            }
        }
        /**
         * No component-scoped styles exist; the empty array is normalised once, lazily, on first
         * access.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(UTSArray())
        }
        var inheritAttrs = true
        /**
         * Declares no injections, no emitted events and no locally registered components; the cl-*
         * components are resolved in the render function instead.
         */
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * item defaults through a factory, so each instance gets its own empty object, and the
         * cast in detail still succeeds when the prop is omitted.
         */
        var props = _nP(_uM("item" to _uM("default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        )))
        var propsNeedCastKeys = _uA("item")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
