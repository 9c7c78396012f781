/*
 * Renders one chat message row: an avatar on one side and the message's texts stacked beside it,
 * mirrored when the item's type is "right". Setup reads the user store and the props into computed
 * values (own-message flag and avatar URL). It then returns a render function that loops over
 * item.text, drawing an optional error icon, a chat-block, an optional quoted-reply box and, after
 * the last text, a loading indicator while the item is in progress. Quote events from each
 * chat-block are re-emitted as this component's "quote" event. The companion object holds the
 * props, emits and style declarations used when instances are created.
 */
package uni.UNI1F09456

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.includes
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals

import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * item, disabledPopover and disabledAvatarClick are delegated to $props and t to $data, so reads
 * go through the instance's current prop and data maps.
 */
open class GenPagesChatComponentsTalkItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}

    open var item: ChatItem by `$props`
    open var disabledPopover: Boolean by `$props`
    open var disabledAvatarClick: Boolean by `$props`
    open var t: Any? by `$data`

    /**
     * Seeds the reactive "t" entry from the package-level value of the same name, so the render
     * function can reach it through _ctx.
     */
    override fun `data`(): Map<String, Any?> {
        return _uM("t" to uni.UNI1F09456.t)
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesChatComponentsTalkItem) -> Any? = fun(__props): Any? {
            // The non-null assertion means setup can only run while the runtime is creating an
            // instance; called elsewhere it throws.
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatComponentsTalkItem
            val _cache = __ins.renderCache
            val storeChat = useStore().user
            val ui = useUi()
            // Recomputes whenever the store's info ref changes and may be null before user info is
            // loaded.
            val userInfo = computed(fun(): UserInfo? {
                return storeChat.info.value
            }
            )
            // Only the exact string "right" marks an own message; "left", an empty type or
            // anything else is laid out as incoming.
            val myself = computed(fun(): Boolean {
                return __props.item.type == "right"
            }
            )
            // Priority is a non-empty item avatar, then (for own messages) the user's avatars
            // field or default__26 when user info or that field is null, otherwise default__27.
            // Example: avatar "" with type "right" and no user info yields default__26.
            val avatar = computed(fun(): String {
                val itemAvatar = __props.item.avatar
                if ((itemAvatar != null && itemAvatar.length > 0)) {
                    return itemAvatar
                }
                if (myself.value) {
                    return userInfo.value?.avatars ?: default__26
                }
                return default__27
            }
            )
            // Spreads the vararg arguments into the instance emit, so handleQuote sends its text
            // as a single payload argument.
            fun emitEvent(name: String, vararg args: Any?) {
                __ins.emit(name, *args)
            }
            fun handleError() {
                showToast(ShowToastOptions(title = "包含违禁词！", icon = "none"))
            }
            // Navigation happens only for incoming ("left") items and only when avatar clicks are
            // not disabled, so tapping your own avatar never navigates.
            fun handleClick(item: ChatItem) {
                if (__props.disabledAvatarClick == false && item.type == "left") {
                    router.to("/pages/chat/set")
                }
            }
            // Forwards the ChatTextType from chat-block unchanged as the payload of "quote", the
            // one event declared in emits.
            fun handleQuote(type: ChatTextType) {
                emitEvent("quote", type)
            }
            // This closure is the render function, re-run when any reactive value it reads
            // changes.
            return fun(): Any? {
                val _component_cl_avatar = resolveEasyComponent("cl-avatar", GenUniModulesCoolUiComponentsClAvatarClAvatarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_chat_block = resolveEasyComponent("chat-block", GenPagesChatComponentsBlockClass)
                val _component_chat_loading = resolveEasyComponent("chat-loading", GenPagesChatComponentsLoadingClass)
                val _component_chat_breathe = resolveEasyComponent("chat-breathe", GenPagesChatComponentsBreatheClass)
                // flex-row-reverse puts the avatar on the right for own messages and flex-row
                // keeps it on the left otherwise.
                return _cE("view", _uM("class" to _nC(_uA(
                    _uM(),
                    "mb-3",
                    if (unref(myself)) {
                        "flex-row-reverse"
                    } else {
                        "flex-row"
                    }
                ))), _uA(
                    _cV(_component_cl_avatar, _uM("src" to unref(avatar), "rounded" to "", "onClick" to fun(){
                        // Reads _ctx.item when the tap happens, so the current prop value is
                        // passed rather than the one seen at render time.
                        handleClick(_ctx.item)
                    }
                    ), null, 8, _uA(
                        "src",
                        "onClick"
                    )),
                    _cE("view", _uM("class" to _nC(_uA(
                        _uM(),
                        if (unref(myself)) {
                            "mr-3 justify-end" + (if (unref(isH5)()) {
                                " items-end"
                            } else {
                                ""
                            })
                        } else {
                            "ml-3"
                        }
                    ))), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(_ctx.item.text, fun(text, index, __index, _cached): Any {
                            // Each text is keyed by its index, so entries are matched by position
                            // across re-renders.
                            return _cE(Fragment, _uM("key" to index), _uA(
                                _cE("view", _uM("class" to _nC(_uA(
                                    "flex-row align-center items-center mb-3",
                                    if (unref(myself)) {
                                        "justify-end"
                                    } else {
                                        "justify-start"
                                    }
                                ))), _uA(
                                    if (text.icon == "error") {
                                        // The red error icon appears only when text.icon equals
                                        // "error", and tapping it shows a toast through
                                        // handleError.
                                        _cV(_component_cl_icon, _uM("key" to 0, "name" to "icon-error", "color" to "#FF4D4F", "pt" to object : UTSJSONObject() {
                                            var className = "mr-1"
                                        }, "onClick" to ::handleError))
                                    } else {
                                        _cC("v-if", true)
                                    },
                                    _cV(_component_chat_block, _uM("item" to object : UTSJSONObject() {
                                        // Each chat-block gets a new object that pairs this text
                                        // with the parent item's type, so the block knows its side
                                        // without receiving the whole item.
                                        var text: ChatTextType = text
                                        var type: String = _ctx.item.type
                                    }, "disabled-popover" to _ctx.disabledPopover, "onQuote" to ::handleQuote), null, 8, _uA(
                                        "item",
                                        "disabled-popover"
                                    ))
                                ), 2),
                                if (isTrue(text.replayMsg)) {
                                    // Shown only when replayMsg is truthy; it prints "nickname:
                                    // message", is clamped to two lines, and its colour class
                                    // switches with isDark.
                                    _cE("view", _uM("key" to 0, "class" to "mb-3 mt--bracket-start--15rpx-bracket-end- max-w--bracket-start-500rpx-bracket-end-", "style" to "color:#837e7e;background-color: #e9e9e9;border-radius: 8px;padding: 4px 8px;"), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start--hash-837e7e-bracket-end- text--bracket-start-25rpx-bracket-end- line-clamp-2",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), _tD(text.quoteMsgNickName) + ": " + _tD(text.replayMsg), 3)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(_ctx.item?.doing == true && numberEquals(index, _ctx.item.text.length - 1))) {
                                    _cV(_component_chat_loading, _uM("key" to 1))
                                } else {
                                    _cC("v-if", true)
                                }
                            ), 64)
                        }
                        ), 128),
                        if (isTrue(numberEquals(_ctx.item.text.length, 3) && _ctx.item.type == "left" && _ctx.item.text[1].content.includes("好!"))) {
                            // Shown only for an incoming item with exactly three texts whose
                            // second content contains a fixed marker string. Because && evaluates
                            // left to right, text[1] is read only after the length check passes.
                            _cE("view", _uM("key" to 0, "class" to "flex-row relative top--bracket-start--30rpx-bracket-end- flex-row-reverse"), _uA(
                                _cV(_component_chat_breathe, _uM("size" to "small", "class" to "mr--bracket-start--70rpx-bracket-end- mt--bracket-start--60rpx-bracket-end-", "style" to _nS(_uM("transform" to "scale(0.3)")), "pt" to object : UTSJSONObject() {
                                    var btnClassName = "!w-[10rpx] !h-[10rpx]"
                                }, "small" to true), null, 8, _uA(
                                    "style"
                                ))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ), 2)
                ), 2)
            }
        }
        /**
         * Built lazily from an empty array, so this component declares no styles of its own.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA())
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("quote" to null)
        /**
         * item falls back to an empty UTSJSONObject made by the default factory for each instance,
         * and both flags default to false.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("item" to _uM("type" to "Object", "default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "disabledPopover" to _uM("type" to "Boolean", "default" to false), "disabledAvatarClick" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "item",
            "disabledPopover",
            "disabledAvatarClick"
        )
        /**
         * Left empty because the children are resolved by name inside the render function with
         * resolveEasyComponent.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
