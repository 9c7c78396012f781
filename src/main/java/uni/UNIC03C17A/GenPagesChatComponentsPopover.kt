/*
 * Wraps the default slot in a dark popover shown above it, offering Copy and, unless onlyShowCopy
 * is set, a divider and Quote. Copy puts props.text.content on the clipboard and, on success,
 * shows a translated toast and closes the popover. Quote builds a new ChatTextType from props.text
 * plus the side type and a quoted nickname from the store's user info, emits it as "quote", then
 * closes. Both actions close the popover through the template ref that the render function
 * registers under "popoverRef".
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.setClipboardData as uni_setClipboardData
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions

open class GenPagesChatComponentsPopover: VueComponent {
    constructor(__ins: ComponentInternalInstance): super(__ins)
    open var text: ChatTextType by `$props`
    open var type: String by `$props`
    open var onlyShowCopy: Boolean by `$props`
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        // t stores what getT() returns, the same function that copyText calls to translate its
        // toast title.
        return _uM("t" to getT())
    }
    companion object {
        var setup: (GenPagesChatComponentsPopover) -> Any? = fun(__props: GenPagesChatComponentsPopover): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatComponentsPopover
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val props = __props
            val user = useStore().user
            // Because this is computed, handleQuote reads the store's current user info when it is
            // clicked, not a value captured at setup.
            val userInfo = computed(fun(): UserInfo? {
                return user.info.value
            }
            )
            val instance = getCurrentInstance()
            val ui = useUi()
            val popoverRef: Ref<VueComponent?> = ref(null)
            fun handleClosePopover() {
                // popoverRef is refreshed from the instance's refs under the name "popoverRef"
                // before close is called; the non-null cast needs the popover to be mounted and
                // registered.
                popoverRef.value = (instance?.refs?.get("popoverRef") as VueComponent)
                popoverRef?.value?.`$callMethod`("close")
            }
            
            fun copyText() {
                // showToast = false suppresses the platform's own toast so only the ui toast
                // appears; because closing happens inside success, the popover stays open if the
                // copy fails.
                uni_setClipboardData(SetClipboardDataOptions(data = props.text.content, showToast = false, success = fun(_) {
                    ui.showToast(ClToastOptions(title = getT()("复制成功")))
                    handleClosePopover()
                }))
            }
            
            fun handleQuote() {
                // UTSJSONObject.assign copies the fields of props.text into a fresh object and
                // then applies type and quoteMsgNickName over them; the JSON round trip turns the
                // result into ChatTextType. With type "left" the nickname is userInfo.resoName,
                // with any other type such as "right" it is userInfo.nickName, and with no user
                // info it is null.
                val quoteData = JSON.parse<ChatTextType>(UTSJSONObject.assign(UTSJSONObject(), props.text, object : UTSJSONObject() {
                    var type: String = props.type
                    var quoteMsgNickName: String? = (if (props.type == "left") userInfo.value?.resoName else userInfo.value?.nickName)
                }).toJSONString()) as ChatTextType
                emit("quote", quoteData)
                handleClosePopover()
            }
            
            return fun(): Any? {
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_l_popover = resolveEasyComponent("l-popover", GenUniModulesLimePopoverComponentsLPopoverLPopoverClass)
                // ref_key and ref register the popover under the name that handleClosePopover
                // looks up; the content slot is the action bar, and the default slot passes this
                // component's own default slot through as the popover's trigger.
                return _cV(_component_l_popover, _uM("content" to "顶部显示", "placement" to "top", "theme" to "dark", "ref_key" to "popoverRef", "ref" to popoverRef), _uM("content" to withSlotCtx(fun(): UTSArray<Any> {
                    // Each action gets a transparent overlay placed above its label on z-10 and
                    // extended past it on every side, so a tap just outside the text still reaches
                    // the handler.
                    return _uA(_cE("view", _uM("class" to "flex flex-row items-center"), _uA(_cE("view", _uM("class" to "relative"), _uA(_cE("view", _uM("class" to "absolute -top-3 -bottom-3 -left-4 -right-4 z-10", "onClick" to ::copyText)), _cV(_component_cl_text, _uM("size" to "small", "pt" to object : UTSJSONObject() {
                        var className = "text-white"
                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(" 复制 ")
                    }
                    ), "_" to 1)))), if (isTrue(!_ctx.onlyShowCopy)) {
                        _cE("view", _uM("key" to 0, "class" to "w--bracket-start-1px-bracket-end- h--bracket-start-28rpx-bracket-end- bg-white mx-3"))
                    } else {
                        _cC("v-if", true)
                    }
                    , if (isTrue(!_ctx.onlyShowCopy)) {
                        _cE("view", _uM("key" to 1, "class" to "relative"), _uA(_cE("view", _uM("class" to "absolute -top-3 -bottom-3 -left-4 -right-4 z-10", "onClick" to ::handleQuote)), _cV(_component_cl_text, _uM("size" to "small", "pt" to object : UTSJSONObject() {
                            var className = "text-white"
                        }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                            return _uA(" 引用 ")
                        }
                        ), "_" to 1))))
                    } else {
                        _cC("v-if", true)
                    }
                    )))
                }
                ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(renderSlot(_ctx.`$slots`, "default"))
                }
                ), "_" to 3), 512)
            }

        }
        
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
            ))
        }
        var inheritAttrs: Boolean = true;
        var inject: Map<String, Map<String, Any>> = _uM()
        /**
         * The quote event's payload is the ChatTextType built in handleQuote.
         */
        var emits: Map<String, Any?> = _uM("quote" to null)
        /**
         * The defaults are an empty text object, type "left" (so quotes take resoName unless the
         * parent passes another type) and onlyShowCopy false, which shows both actions.
         */
        var props = _nP(_uM("text" to _uM("type" to "Object", "default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "type" to _uM("type" to "String", "default" to "left"), "onlyShowCopy" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "text",
            "type",
            "onlyShowCopy"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
