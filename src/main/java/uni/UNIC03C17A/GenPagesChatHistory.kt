/*
 * Shows a read-only chat history for one date. On load it reads a date and an optional message id
 * from the page options and posts the date to the history endpoint. Each returned message becomes
 * a ChatItem, placed on the right when the sender is the current user and on the left otherwise.
 * The list goes to chat-talk, which is asked to scroll to the id once the list is set. A clearChat
 * event, listened for only after a non-null response, empties the list until unmount.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.`$off`
import io.dcloud.uniapp.extapi.`$on`
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.console
import io.dcloud.uts._uA
import io.dcloud.uts._uM

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
open class GenPagesChatHistory : Page {
    /**
     * Scroll offsets are forwarded to scroller; the title is refreshed each time the page shows,
     * and after load also whenever locale changes.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun(){
            updateTitle()
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            watch(locale, fun(){
                updateTitle()
            }
            )
        }, __ins)
    }
    open var t: Any? by `$data`
    /**
     * Exposes the package-level t as page data so the template can use it.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        var setup: (__props: GenPagesChatHistory) -> Any? = fun(__props: GenPagesChatHistory): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatHistory
            val _cache = __ins.renderCache
            val store = useStore()
            val user = store.user
            val instance = getCurrentInstance()
            // 聊天消息列表，通过 props 下发给 chat-talk
            val msgList = ref<UTSArray<ChatItem>>(UTSArray())
            // 历史记录的日期
            val dateRef = ref("")
            // 需要定位到的消息 id
            val idRef = ref("")
            val chatTalkRef = ref<VueComponent?>(null)
            // 让 chat-talk 滚动到指定 id 的消息
            fun gen_handleScrollToMsg_fn(id: String) {
                // Looks the component up in the instance refs at call time; the cast is to a
                // non-null type, so chat-talk must already be mounted.
                chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
                chatTalkRef.value?.`$callMethod`("scrollToMsg", id)
            }
            val handleScrollToMsg = ::gen_handleScrollToMsg_fn
            // A clearChat event empties the list shown here, until the page goes.
            val clearChat = fun(){
                msgList.value = UTSArray()
            }
            // Pairs with the listener added in fetchHistory so the handler does not outlive the
            // page.
            onUnmounted(fun(){
                `$off`("clearChat", clearChat)
            })
            val fetchHistory = fun(date: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend w@{
                    val res = await(request(RequestOptions__1(url = "/api/private/message/history", method = "POST", data = HistoryRequestJson(filterDate = date))))
                    // A null response leaves the list empty and registers no clearChat listener.
                    if (res == null) {
                        return@w
                    }
                    `$on`("clearChat", clearChat)
                    console.log(res)
                    msgList.value = (res as UTSArray<UTSJSONObject>).map(fun(msg: UTSJSONObject): ChatItem {
                        // Equality with the logged-in user's id marks the message as the user's
                        // own, so it is drawn on the right.
                        val type = if (msg.get("sendId") == user.info?.value?.id) {
                            "right"
                        } else {
                            "left"
                        }
                        var content = UTSArray<ChatTextType>()
                        // Type "2" content is a JSON string; the result is a single entry built
                        // from all of the message's fields, with the ReplayMsgJson fields written
                        // over them because later sources win in assign.
                        if (msg.get("type") == "2") {
                            val contentObj = JSON.parse(msg.get("content") as String) as UTSJSONObject
                            content = _uA(UTSJSONObject.assign<ChatTextType>(UTSJSONObject(), msg, ReplayMsgJson(obj = contentObj)) as ChatTextType)
                        } else {
                            // Any other type is split on "<br>", so "hi<br>there" yields two
                            // entries that each copy the message's fields and carry content "hi"
                            // and "there".
                            content = (msg.get("content") as String).split("<br>").map(fun(con: String): ChatTextType {
                                return UTSJSONObject.assign<ChatTextType>(UTSJSONObject(), msg, TextMsgJson(content = con)) as ChatTextType
                            }
                            )
                        }
                        return ChatItem(text = content, type = type)
                    }
                    )
                    // An empty id skips scrolling; otherwise the scroll runs 500 ms after the list
                    // is assigned, so the new items can render first.
                    if (idRef.value.length > 0) {
                        setTimeout(fun(){
                            handleScrollToMsg(idRef.value)
                        }
                        , 500)
                    }
                })
            }
            onLoad(fun(options: OnLoadOptions){
                // Missing options become empty strings, and that date is what gets sent as
                // filterDate.
                dateRef.value = (options["date"] ?: "")
                idRef.value = (options["id"] ?: "")
                fetchHistory(options?.get("date") ?: "")
            }
            )
            // Render function: the cl-page background depends on isDark, and chat-talk receives
            // the list with text parsing, avatar clicks, popovers and pull-to-refresh all turned
            // off; the 8 flag plus the "list" key mark list as its only dynamic prop.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_chat_talk = resolveEasyComponent("chat-talk", GenPagesChatComponentsTalkClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                val _component_chat_popup_prompt = resolveEasyComponent("chat-popup-prompt", GenPagesChatComponentsPopupPromptClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_cl_page, _uM("bg" to (if (unref(isDark)) {
                        unref(default__41)
                    } else {
                        unref(default__2)
                    }
                    )), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return _uA(
                            _cV(_component_profile_nav, _uM("title" to "聊天记录", "show-set" to false, "show-back" to true)),
                            _cV(_component_chat_talk, _uM("ref_key" to "chatTalkRef", "ref" to chatTalkRef, "list" to msgList.value, "parse-text" to false, "disabled-avatar-click" to true, "disabled-popover" to true, "refresher-enabled" to false), null, 8, _uA(
                                "list"
                            ))
                        )
                    }
                    ), "_" to 1), 8, _uA(
                        "bg"
                    )),
                    _cV(_component_chat_popup_prompt)
                ), 64)
            }
        }
        /**
         * Built once on first access, with only the app-wide styles and no page-specific rules.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
