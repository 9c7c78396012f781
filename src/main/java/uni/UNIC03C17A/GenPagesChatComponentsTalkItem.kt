/*
 * Renders one chat message row: an avatar plus, for each text entry of the `item` prop, its
 * images, a text bubble, an optional quoted-reply preview and a loading indicator. The setup
 * function builds computed values and handlers once and returns a render function that reads them
 * together with the props. Messages whose type is "right" are treated as the user's own, which
 * reverses the row and right-aligns the content. Quote events raised by the nested chat-block are
 * re-emitted upward as "quote", and tapping the avatar of a "left" message can navigate to the
 * chat settings page.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.previewImage as uni_previewImage
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map
import io.dcloud.uts.Math

import uts.sdk.modules.DCloudUniPreviewImage.IPreviewImageError
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesChatComponentsTalkItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Message to render; its `type` picks the side, its `text` list drives the repeated blocks and
     * its `avatar`, if non-empty, overrides the fallback avatars.
     */
    open var item: ChatItem by `$props`
    /**
     * Passed straight through to each chat-block as "disabled-popover".
     */
    open var disabledPopover: Boolean by `$props`
    /**
     * When true, avatar taps are ignored entirely, regardless of message side.
     */
    open var disabledAvatarClick: Boolean by `$props`
    open var t: Any? by `$data`

    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesChatComponentsTalkItem) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatComponentsTalkItem
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // The user store supplies the logged-in user's info, read below only as the avatar
            // fallback for own messages.
            val user = useStore().user
            val ui = useUi()
            val info = computed(fun(): UserInfo? {
                return user.info.value
            })
            // Only the exact string "right" counts as self; any other type, including an empty one
            // from the default prop, renders as the other side.
            val is_self = computed(fun(): Boolean {
                return __props.item.type == "right"
            })
            // Resolution order: a non-empty avatar on the message wins, then the logged-in user's
            // avatar for own messages, then default__28 for own messages and default__29 for
            // everything else. An empty string on the message is skipped like null.
            val avatars = computed(fun(): String {
                val avatar = __props.item.avatar
                if (avatar != null && avatar.length > 0) {
                    return avatar
                }
                if (is_self.value) {
                    if (info != null) {
                        val value = info.value
                        if (value != null) {
                            val selfAvatar = value.avatars
                            if (selfAvatar != null) {
                                return selfAvatar
                            }
                        }
                    }
                    return default__28
                }
                return default__29
            })
            // Bound to the red error icon shown next to failed entries; it only shows a toast and
            // changes no state.
            fun gen_handleError_fn() {
                uni_showToast(ShowToastOptions(title = "包含违禁词！", icon = "none"))
            }
            val handleError = ::gen_handleError_fn
            // Navigation happens only for "left" messages, so tapping one's own avatar does
            // nothing even when clicks are enabled.
            fun gen_handleClick_fn(item: ChatItem) {
                if (!__props.disabledAvatarClick) {
                    if (item.type == "left") {
                        router.to("/pages/chat/set")
                    }
                }
            }
            val handleClick = ::gen_handleClick_fn
            // Receives the text entry from chat-block's onQuote and forwards it unchanged as the
            // component's "quote" event.
            fun gen_handleQuote_fn(item: ChatTextType) {
                emit("quote", item)
            }
            val handleQuote = ::gen_handleQuote_fn
            // Inline style for the quoted-reply box, applied alongside its utility classes.
            val quoteStyle = "color:#837e7e;background-color: #e9e9e9;border-radius: 8px;padding: 4px 8px;"
            // Both limits are in rpx; MAX_SIZE is the short side's length and MAX_SIZE *
            // MAX_RATIO, i.e. 1080, the largest any side can reach.
            val MAX_SIZE: Number = 360
            val MAX_RATIO: Number = 3
            // Fits the image into MAX_SIZE while keeping its aspect ratio, clamped to MAX_RATIO
            fun gen_getImageStyle_fn(info: ImageInfo): UTSJSONObject {
                val width = info.width
                val height = info.height
                // A missing dimension gives a square MAX_SIZE box, e.g. "360rpx" by "360rpx".
                if (width == null || height == null) {
                    return object : UTSJSONObject() {
                        var width = MAX_SIZE.toString(10) + "rpx"
                        var height = MAX_SIZE.toString(10) + "rpx"
                    }
                }
                // Ratios at or beyond 3:1 either way are capped; the rest scale so the longer side
                // is MAX_SIZE. Examples: 1200x200 gives ratio 6, so 1080x360; 100x1000 gives 0.1,
                // so 360x1080; 800x400 gives 2, so 360x180; 300x600 gives 0.5, so 180x360; 500x500
                // falls to the else branch, so 360x360.
                val ratio = width / height
                var final_width: Number = 0
                var final_height: Number = 0
                when {
                    ratio >= MAX_RATIO -> {
                        final_height = MAX_SIZE
                        final_width = MAX_SIZE * MAX_RATIO
                    }
                    ratio <= 1 / MAX_RATIO -> {
                        final_width = MAX_SIZE
                        final_height = MAX_SIZE * MAX_RATIO
                    }
                    ratio > 1 -> {
                        final_width = MAX_SIZE
                        final_height = MAX_SIZE / ratio
                    }
                    ratio < 1 -> {
                        final_height = MAX_SIZE
                        final_width = MAX_SIZE * ratio
                    }
                    else -> {
                        final_width = MAX_SIZE
                        final_height = MAX_SIZE
                    }
                }
                final_width = Math.min(final_width, MAX_SIZE * MAX_RATIO)
                final_height = Math.min(final_height, MAX_SIZE * MAX_RATIO)
                return object : UTSJSONObject() {
                    // Values are rounded to whole rpx before becoming strings, e.g. 360 / 1.5 =
                    // 240 and 360 * 0.7 = 252.
                    var width = Math.round(final_width).toString(10) + "rpx"
                    var height = Math.round(final_height).toString(10) + "rpx"
                }
            }
            val getImageStyle = ::gen_getImageStyle_fn
            // A null url does nothing; otherwise the viewer opens with just this one image, and
            // both callbacks only log.
            fun gen_previewImage_fn(url: String?) {
                if (url != null) {
                    uni_previewImage(
                        PreviewImageOptions(
                            urls = _uA(
                                url
                            ),
                            success = fun(res: PreviewImageSuccess) {
                                console.log("图片查看调用成功")
                            },
                            fail = fun(err: IPreviewImageError) {
                                console.log("图片查看失败")
                            }
                        )
                    )
                }
            }
            val previewImage = ::gen_previewImage_fn
            // Always returns "widthFix", whatever the image's dimensions.
            fun gen_getImageMode_fn(info: ImageInfo): String {
                val width = info.width
                val height = info.height
                return "widthFix"
            }
            val getImageMode = ::gen_getImageMode_fn
            // The render function; it re-runs whenever props or the computed values it unwraps
            // change.
            return fun(): Any? {
                val _component_cl_avatar = resolveEasyComponent("cl-avatar", GenUniModulesCoolUiComponentsClAvatarClAvatarClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_image = resolveEasyComponent("cl-image", GenUniModulesCoolUiComponentsClImageClImageClass)
                val _component_chat_block = resolveEasyComponent("chat-block", GenPagesChatComponentsBlockClass)
                val _component_chat_loading = resolveEasyComponent("chat-loading", GenPagesChatComponentsLoadingClass)
                val _component_chat_breathe = resolveEasyComponent("chat-breathe", GenPagesChatComponentsBreatheClass)
                // Own messages reverse the row so the avatar sits on the right and the content
                // column on its left.
                return _cE("view", _uM("class" to _nC(_uA(_uM<String, Any?>(), "mb-3", if (unref(is_self)) "flex-row-reverse" else "flex-row"))), _uA(
                    _cV(_component_cl_avatar, _uM("src" to unref(avatars), "rounded" to "", "onClick" to fun() {
                        handleClick(_ctx.item)
                    }), null, 8, _uA("src", "onClick")),
                    _cE("view", _uM("class" to _nC(_uA(_uM<String, Any?>(), if (unref(is_self)) "mr-3 justify-end" + (if (unref(isH5)()) " items-end" else "") else "ml-3"))), _uA(
                        _cE(Fragment, null, RenderHelpers.renderList(_ctx.item.text, fun(msg, index, __index, _cached): Any {
                            return _cE(Fragment, _uM("key" to index), _uA(
                                if (msg.images != null) {
                                    _cE(Fragment, _uM("key" to 0), RenderHelpers.renderList(msg.images, fun(img, imgIndex, __imgIndex, _imgCached): Any {
                                        return _cE("view", _uM("key" to imgIndex), _uA(
                                            _cE("view", _uM("class" to _nC(_uA("flex-row align-center items-center mb-3", if (unref(is_self)) "justify-end" else "justify-start"))), _uA(
                                                if (msg.icon == "error") {
                                                    _cV(_component_cl_icon, _uM("key" to 0, "name" to "icon-error", "color" to "#FF4D4F", "pt" to object : UTSJSONObject() {
                                                        var className = "mr-1"
                                                    }, "onClick" to handleError))
                                                } else {
                                                    _cC("v-if", true)
                                                },
                                                _cE("view", _uM("class" to "chat-img-wrapper", "style" to _nS(getImageStyle(img))), _uA(
                                                    _cV(_component_cl_image, _uM("src" to img.src, "mode" to getImageMode(img), "style" to _nS(_uM("width" to "100%", "height" to "100%", "display" to "block")), "onClick" to fun() {
                                                        previewImage(img.src)
                                                    }), null, 8, _uA("src", "mode", "style", "onClick"))
                                                ), 4)
                                            ), 2)
                                        ))
                                    }), 128)
                                } else {
                                    _cC("v-if", true)
                                },
                                if (msg.type != "3") {
                                    _cE("view", _uM("key" to 1, "class" to _nC(_uA("flex-row align-center items-center mb-3", if (unref(is_self)) "justify-end" else "justify-start"))), _uA(
                                        if (msg.icon == "error") {
                                            _cV(_component_cl_icon, _uM("key" to 0, "name" to "icon-error", "color" to "#FF4D4F", "pt" to object : UTSJSONObject() {
                                                var className = "mr-1"
                                            }, "onClick" to handleError))
                                        } else {
                                            _cC("v-if", true)
                                        },
                                        _cV(_component_chat_block, _uM("item" to object : UTSJSONObject() {
                                            var text: ChatTextType = msg
                                            var type: String = _ctx.item.type
                                        }, "disabled-popover" to _ctx.disabledPopover, "onQuote" to handleQuote), null, 8, _uA("item", "disabled-popover"))
                                    ), 2)
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(msg.replayMsg)) {
                                    _cE("view", _uM("key" to 2, "class" to "mb-3 mt--bracket-start--15rpx-bracket-end- max-w--bracket-start-500rpx-bracket-end-", "style" to quoteStyle), _uA(
                                        _cE("text", _uM("class" to _nC(_uA("text--bracket-start--hash-837e7e-bracket-end- text--bracket-start-25rpx-bracket-end- line-clamp-2", _uM("dark-colon-text-surface-50" to unref(isDark))))), _tD(msg.quoteMsgNickName) + ": " + _tD(msg.replayMsg), 3)
                                    ))
                                } else {
                                    _cC("v-if", true)
                                },
                                if (isTrue(_ctx.item?.doing == true && numberEquals(index, _ctx.item.text.length - 1))) {
                                    _cV(_component_chat_loading, _uM("key" to 3))
                                } else {
                                    _cC("v-if", true)
                                }
                            ), 64)
                        }), 128),
                        if (isTrue(numberEquals(_ctx.item.text.length, 3) && _ctx.item.type == "left" && _ctx.item.text[1].content.includes("好!"))) {
                            _cE("view", _uM("key" to 0, "class" to "flex-row relative top--bracket-start--30rpx-bracket-end- flex-row-reverse"), _uA(
                                _cV(_component_chat_breathe, _uM("size" to "small", "class" to "mr--bracket-start--70rpx-bracket-end- mt--bracket-start--60rpx-bracket-end-", "style" to _nS(_uM("transform" to "scale(0.3)")), "pt" to object : UTSJSONObject() {
                                    var btnClassName = "!w-[10rpx] !h-[10rpx]"
                                }, "small" to true), null, 8, _uA("style"))
                            ))
                        } else {
                            _cC("v-if", true)
                        }
                    ), 2)
                ), 2)
            }
        }
        /**
         * Styles are normalised once, on first access, from the map built by styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The wrapper caps the box at 400rpx by 340rpx, so a 1080rpx side from
                // getImageStyle is limited by max-width or max-height, and overflow hidden clips
                // what lies beyond the 12rpx rounded corners.
                return _uM("chat-img-wrapper" to _uM("" to _uM("maxWidth" to "400rpx", "maxHeight" to "340rpx", "overflow" to "hidden", "borderTopLeftRadius" to "12rpx", "borderTopRightRadius" to "12rpx", "borderBottomRightRadius" to "12rpx", "borderBottomLeftRadius" to "12rpx"), ".wide-crop" to _uM("width" to "810rpx", "height" to "270rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * "quote" is the only declared event, fired through handleQuote.
         */
        var emits: Map<String, Any?> = _uM("quote" to null)
        /**
         * Without an `item`, the default is an empty object; both booleans default to false, so
         * popovers and avatar clicks stay enabled.
         */
        var props = _nP(_uM("item" to _uM(
            "type" to "Object",
            "default" to fun(): UTSJSONObject {
                return UTSJSONObject()
            }
        ), "disabledPopover" to _uM(
            "type" to "Boolean",
            "default" to false
        ), "disabledAvatarClick" to _uM(
            "type" to "Boolean",
            "default" to false
        )))
        var propsNeedCastKeys = _uA(
            "item",
            "disabledPopover",
            "disabledAvatarClick"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
