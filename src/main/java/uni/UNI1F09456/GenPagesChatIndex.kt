/*
 * A chat page that loads message history, lets the user stage text into an outgoing message, and
 * streams the reply to it into an incoming message. The setup closure creates the refs and binds
 * them, through the handle functions, into private companion helpers, which get every piece of
 * state they touch as arguments. The order runs onLoad, which reads positionId and date, then
 * onReady, which runs the first sync and registers the clearChat listener, and finally
 * onUnmounted, which removes it. Scrolling and load-more completion go through methods called on
 * the chat-talk child, which is found again in instance.refs each time.
 */
package uni.UNI1F09456

import io.dcloud.uniapp.extapi.`$off` as uni__off
import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.includes
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

import uts.sdk.modules.DCloudUniNetwork.RequestTask
import uts.sdk.modules.DCloudUniNetwork.RequestTaskOnChunkReceivedListenerResult

open class GenPagesChatIndex : Page {
    /**
     * Registers page hooks on this instance: each scroll position is passed to scroller.emit, and
     * the title is refreshed whenever the page is shown.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop);
        }, __ins)
        onPageShow(fun(){
            updateTitle()
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            // The watch is created inside onLoad, so a locale change updates the title only once
            // the page has loaded.
            watch(locale, fun(){
                updateTitle()
            })
        }, __ins)
    }
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNI1F09456.t)
    }
    open var t: Any? by `$data`
    companion object {
        /**
         * Runs once per page instance; the refs it declares are the only shared state, and the
         * returned function re-renders from them.
         */
        var setup: (__props: GenPagesChatIndex) -> Any? = fun(__props: GenPagesChatIndex): Any? {
            val __ins = getCurrentInstance()!!
            val __ctx = __ins.proxy as GenPagesChatIndex
            val __renderCache = __ins.renderCache
            val instance = getCurrentInstance()
            val store = useStore().user
            val ui = useUi()
            // The user id in info decides which side each synced message goes on, and resoName
            // titles the nav bar.
            val info = computed<UserInfo?>(fun(): UserInfo? {
                return store.info.value
            })
            // Bound to the input's quote-text prop; handleQuote replaces it and handleDeleteQuote
            // resets it to empty id and content.
            val quoteText = ref<ChatTextType>(ChatTextType(id = "", content = "1"))
            // True from send's placeholder push until cmd 3 arrives or the request completes;
            // while true, send and stageChange do nothing and load-more is refused.
            val loading = ref<Boolean>(false)
            // Set to true by staging and to false when a send starts; while true, load-more is
            // refused.
            val stageFlag = ref<Boolean>(false)
            // Set by every scrollToLastMsg call and cleared only on load-more's refusal path, so
            // the first load-more after an automatic scroll is swallowed.
            val scrollToLastMsgFlag = ref<Boolean>(false)
            val msgList = ref<UTSArray<ChatItem>>(UTSArray<ChatItem>())
            val positionIdRef = ref<String>("")
            val dateRef = ref<String>("")
            // True only when the page was opened at a position or date, which makes the first
            // load-more a refusal that also clears it.
            val loadFlag = ref<Boolean>(false)
            // Filled through ref_key in the render, and reread from instance.refs by each helper
            // before it calls a child method.
            val chatTalkRef = ref<VueComponent?>(null)
            val handleScrollToMsg = fun(msgId: String) {
                scrollToMsg(chatTalkRef, instance, msgId)
            }
            val handleClickSet = fun() {
                clickSet()
            }
            val handleQuote = fun(item: ChatTextType) {
                setQuote(quoteText, item)
            }
            val handleDeleteQuote = fun() {
                clearQuote(quoteText)
            }
            val handleSend = fun(): UTSPromise<Unit> {
                return send(loading, ui, msgList, stageFlag, scrollToLastMsgFlag, chatTalkRef, instance)
            }
            // minId loads older messages before that id, maxId loads newer ones after it, and with
            // both empty the list is replaced.
            val handleSyncMessage = fun(minId: String, maxId: String, positionId: String, date: String, showToast: Boolean, kFun: () -> Unit): UTSPromise<Unit> {
                return syncMessage(msgList, ui, handleScrollToMsg, info, minId, maxId, positionId, date, showToast, kFun)
            }
            val handleStageChange = fun(text: ChatTextType): UTSPromise<Unit> {
                return stageChange(loading, positionIdRef, handleSyncMessage, stageFlag, msgList, chatTalkRef, instance, dateRef, scrollToLastMsgFlag, text)
            }
            val handleRefresh = fun() {
                refreshMsgs(handleSyncMessage, msgList, chatTalkRef, instance)
            }
            val handleLoadMore = fun() {
                loadMoreMsgs(stageFlag, loading, scrollToLastMsgFlag, loadFlag, chatTalkRef, instance, msgList, handleSyncMessage)
            }
            val clearChat = fun() {
                msgList.value = UTSArray<ChatItem>()
            }
            // Query options are read before onReady, so the first sync already sees the position
            // and date.
            onLoad(fun(options: OnLoadOptions){
                positionIdRef.value = options.get("positionId") ?: ""
                dateRef.value = options.get("date") ?: ""
                if (positionIdRef.value.length > 0 || dateRef.value.length > 0) {
                    loadFlag.value = true
                }
            })
            // The first sync passes no ids, so the list is replaced. Its callback scrolls to the
            // bottom, after 100 ms, only on a plain open, because a positioned open scrolls inside
            // syncMessage instead.
            onReady(fun(){
                handleSyncMessage("", "", positionIdRef.value, dateRef.value, false, fun(){
                    if (instance != null && positionIdRef.value.length == 0 && dateRef.value.length == 0) {
                        scrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, false, 100)
                    }
                }
                )
                // The same clearChat function reference is passed to uni__off on unmount, which is
                // what lets that call remove this listener.
                uni__on("clearChat", clearChat)
            })
            // The listener goes with the page.
            onUnmounted(fun(){
                uni__off("clearChat", clearChat)
            })
            // Render function: cl-page wraps the slot content, and the prompt popup sits beside it
            // in a fragment.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_chat_talk = resolveEasyComponent("chat-talk", GenPagesChatComponentsTalkClass)
                val _component_chat_input = resolveEasyComponent("chat-input", GenPagesChatComponentsInputClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                val _component_chat_popup_prompt = resolveEasyComponent("chat-popup-prompt", GenPagesChatComponentsPopupPromptClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_cl_page, _uM("bg" to if (unref(isDark)) {
                        unref(default__38)
                    } else {
                        unref(default__2)
                    }, "back-top" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                        return slotNodes(_component_profile_nav, info, handleClickSet, _component_chat_talk, chatTalkRef, msgList, loading, handleQuote, handleRefresh, handleLoadMore, _component_chat_input, quoteText, handleStageChange, handleSend, handleDeleteQuote, scrollToLastMsgFlag, instance)
                    }
                    ), "_" to 1), 8, _uA(
                        "bg"
                    )),
                    _cV(_component_chat_popup_prompt)
                ), 64)
            }
        }
        /**
         * Builds the page body: the nav bar with a title slot, the message list bound to msgList
         * and loading, and the input bound to quoteText. Every child event is routed to the handle
         * closures that setup passed in.
         */
        private fun slotNodes(profile_nav: Any?, info: ComputedRef<UserInfo?>, handleClickSet: () -> Unit, chat_talk: Any?, chatTalkRef: Ref<VueComponent?>, msgList: Ref<UTSArray<ChatItem>>, loading: Ref<Boolean>, handleQuote: (ChatTextType) -> Unit, handleRefresh: () -> Unit, handleLoadMore: () -> Unit, chat_input: Any?, quoteText: Ref<ChatTextType>, handleStageChange: (ChatTextType) -> UTSPromise<Unit>, handleSend: () -> UTSPromise<Unit>, handleDeleteQuote: () -> Unit, scrollToLastMsgFlag: Ref<Boolean>, instance: ComponentInternalInstance?): UTSArray<Any> {
            return _uA(
                _cV(profile_nav, _uM("title" to info.value?.resoName, "show-set" to "", "title-black" to "", "icon" to "icon-user5-copy", "onSetClick" to handleClickSet), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "flex flex-col items-center justify-center text-center"), _uA(
                            _cE("text", _uM("class" to _nC(_uA(
                                "text--bracket-start-38rpx-bracket-end- font-bold",
                                _uM("dark-colon-text-surface-50" to unref(isDark))
                            ))), _tD(info.value?.resoName), 3),
                            _cE("text", _uM("class" to _nC(_uA(
                                "text--bracket-start-20rpx-bracket-end- text--bracket-start--hash-716677-bracket-end- pt--bracket-start-10rpx-bracket-end-",
                                _uM("dark-colon-text-surface-50" to unref(isDark))
                            ))), " 回答由AI生成 ", 2)
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "title"
                )),
                _cV(chat_talk, _uM("ref_key" to "chatTalkRef", "ref" to chatTalkRef, "list" to msgList.value, "doing" to loading.value, "onQuote" to handleQuote, "parse-text" to false, "onRefresh" to handleRefresh, "onLoadmore" to handleLoadMore), null, 8, _uA(
                    "list",
                    "doing"
                )),
                _cV(chat_input, _uM("quote-text" to quoteText.value, "onStage" to handleStageChange, "onSend" to handleSend, "onDelete" to handleDeleteQuote, "onFocus" to fun(){
                    // Focusing the input schedules a non-animated scroll to the bottom after 150
                    // ms.
                    scrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, false, 150)
                }
                ), null, 8, _uA(
                    "quote-text",
                    "onFocus"
                ))
            )
        }
        /**
         * Sets the flag at once, while the scroll itself runs in a timer. Even with the default
         * delay of 0, the call to the child's scrollToLastMsg is deferred, and the animation
         * argument is passed straight through to it.
         */
        private fun scrollToLastMsg(scrollToLastMsgFlag: Ref<Boolean>, chatTalkRef: Ref<VueComponent?>, instance: ComponentInternalInstance?, animation: Boolean, delay: Number = 0) {
            scrollToLastMsgFlag.value = true
            setTimeout(fun(){
                // The child is looked up when the timer fires rather than when it is scheduled.
                chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
                chatTalkRef.value?.`$callMethod`("scrollToLastMsg", animation)
            }, delay)
        }
        /**
         * Scrolls right away and leaves scrollToLastMsgFlag untouched, unlike scrollToLastMsg.
         */
        private fun scrollToMsg(chatTalkRef: Ref<VueComponent?>, instance: ComponentInternalInstance?, msgId: String) {
            chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
            chatTalkRef.value?.`$callMethod`("scrollToMsg", msgId)
        }
        private fun clickSet() {
            // Opens the profile page.
            router.to("/pages/profile/index")
        }
        private fun setQuote(quoteText: Ref<ChatTextType>, item: ChatTextType) {
            quoteText.value = item
        }
        private fun clearQuote(quoteText: Ref<ChatTextType>) {
            quoteText.value = ChatTextType(id = "", content = "")
        }
        /**
         * Sends the trailing outgoing message and streams the reply. Each send covers only the
         * last message, and only when its type is right. A left placeholder is pushed before the
         * request, so the chunk handler always writes into the newest message.
         */
        private fun send(loading: Ref<Boolean>, ui: Ui, msgList: Ref<UTSArray<ChatItem>>, stageFlag: Ref<Boolean>, scrollToLastMsgFlag: Ref<Boolean>, chatTalkRef: Ref<VueComponent?>, instance: ComponentInternalInstance?): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                // A second send while a reply is streaming only shows a toast.
                if (loading.value) {
                    ui.showToast(ClToastOptions(title = "小啵正在思考哦~"))
                    return@w
                }
                // An empty list yields no message, which then fails the "right" check.
                val index = msgList.value.length - 1
                val last = if (index < 0) null else msgList.value[index]
                if (last?.type !== "right") {
                    return@w
                }
                // Only fragments whose icon is success are sent, each reduced to its content. For
                // example, three staged fragments with one success yield a messages array of one
                // entry.
                val text = last.text.filter(fun(item: ChatTextType): Boolean {
                    return item.icon == "success"
                }
                ).map(fun(item: ChatTextType): UTSJSONObject {
                    return object : UTSJSONObject() {
                        var content = item.content
                    }
                }
                )
                // With no successful fragment, the call shows a toast and nothing is pushed or
                // requested.
                if (numberEquals(text.length, 0)) {
                    ui.showToast(ClToastOptions(title = "请输入内容"))
                    return@w
                }
                // The placeholder holds one empty fragment, so cmd 4 text has a fragment to append
                // to.
                msgList.value.push(ChatItem(text = _uA(ChatTextType(id = "", content = "")), type = "left", doing = true))
                loading.value = true
                // Clearing stageFlag here lets load-more run again once the reply is done.
                stageFlag.value = false
                scrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, true, 0)
                // Posts the messages with the local time as terminalTime in YYYY-MM-DD HH:mm:ss
                // form, with chunked transfer enabled so the reply arrives in pieces.
                val res = await(request(RequestOptions__1(url = "/api/private/message/chat", method = "POST", data = _uO("messages" to text, "terminalTime" to dayUts(Date.now()).format("YYYY-MM-DD HH:mm:ss")), enableChunked = true, complete = fun() {
                    // A request that fails, or a stream that ends without cmd 3, still ends the
                    // reply and loading.
                    if (loading.value) {
                        val index = msgList.value.length - 1
                        (if (index < 0) null else msgList.value[index])?.doing = false
                        loading.value = false
                    }
                })))
                // The listener is attached only when request returns a task.
                if (res != null) {
                    (res as RequestTask).onChunkReceived(fun(result: RequestTaskOnChunkReceivedListenerResult) {
                        var last = msgList.value[msgList.value.length - 2]
                        // leftMsg is whatever message is last when the chunk arrives, which is the
                        // placeholder pushed above unless something was added after it.
                        var leftMsg = msgList.value[msgList.value.length - 1]
                        // cmd 3 carries the final message as JSON, cmd 4 a streamed text fragment
                        parseChunkData(result.data, fun(res: UTSJSONObject){
                            // A chunk without data is read as an empty msg.
                            var data = (if (isNull(res.get("data"))) {
                                object : UTSJSONObject() {
                                    var msg = ""
                                }
                            } else {
                                res.get("data")
                            }) as UTSJSONObject
                            var cmd = res.get("cmd")
                            var msg = (data["msg"] as String)
                            // Besides copying the id onto every text entry, this clears doing and
                            // loading. Until cmd 3 arrives, or the request ends, send and
                            // stageChange stay blocked.
                            if (numberEquals(cmd, 3)) {
                                // The cmd 3 msg is itself JSON. Its id is copied into a new object
                                // for each fragment, so every fragment of the reply carries the
                                // server id that refresh and load-more use as anchors.
                                var obj = JSON.parse(msg) as UTSJSONObject
                                leftMsg.text = leftMsg.text.map(fun(item: ChatTextType): ChatTextType {
                                    return UTSJSONObject.assign<ChatTextType>(UTSJSONObject(), item, object : UTSJSONObject() {
                                        var id = obj["id"]
                                    }) as ChatTextType
                                }
                                )
                                leftMsg.doing = false
                                loading.value = false
                            } else if (numberEquals(cmd, 4)) {
                                // A cmd 4 chunk containing </br> opens a new empty fragment and
                                // its own text is dropped; any other chunk is appended to the last
                                // fragment. For example, the chunks Hi, there, </br> and Bye give
                                // the fragments Hi there and Bye.
                                var index = leftMsg.text.length - 1
                                if (msg.includes("</br>")) {
                                    leftMsg.text.push(ChatTextType(id = "", content = ""))
                                } else if (index < 0) {
                                    leftMsg.text[0].content += msg
                                } else {
                                    leftMsg.text[index].content += msg
                                }
                            }
                            // Each chunk triggers an animated scroll with no delay, which also
                            // sets scrollToLastMsgFlag again.
                            scrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, true, 0)
                        }
                        )
                    }
                    )
                }
            })
        }
        /**
         * Fetches a page of messages and turns each record into a ChatItem. The page is merged by
         * direction, the view is scrolled to a matching id, and kFun is called once the awaited
         * request returns, whether or not data came back.
         */
        private fun syncMessage(msgList: Ref<UTSArray<ChatItem>>, ui: Ui, handleScrollToMsg: (msgId: String) -> Unit, info: ComputedRef<UserInfo?>, minId: String, maxId: String, positionId: String, date: String, showToast: Boolean, kFun: () -> Unit): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                val data = await(request(RequestOptions__1(url = "/api/private/message/syncMessage", method = "GET", data = _uO("minId" to minId, "maxId" to maxId, "positionId" to positionId, "date" to date))))
                if (data != null) {
                    if ((positionId != null && positionId.length > 0) || (date != null && date.length > 0)) {
                        uni__on("clearChat", fun(){
                            msgList.value = UTSArray<ChatItem>()
                        }
                        )
                    }
                    // A record is marked right when its sendId equals the user's id, and left
                    // otherwise. Type 2 content is parsed as JSON and its content field becomes a
                    // single fragment. Any other content is split on </br>, so a record with the
                    // content a</br>b gives two fragments. Each fragment is a copy of the record
                    // with only content replaced, so all fragments keep the record's id.
                    val list = (data as UTSArray<UTSJSONObject>).map(fun(item: UTSJSONObject): ChatItem {
                        val type = if (item["sendId"] == (if (info != null) {
                            info.value?.id
                        } else {
                            null as String?
                        }
                        )) {
                            "right"
                        } else {
                            "left"
                        }
                        var arr = UTSArray<ChatTextType>()
                        if (item["type"] == "2") {
                            val obj = JSON.parse(item["content"] as String) as UTSJSONObject
                            arr = _uA(
                                UTSJSONObject.assign<ChatTextType>(UTSJSONObject(), item, object : UTSJSONObject() {
                                    var content = obj["content"]
                                }) as ChatTextType
                            )
                        } else {
                            arr = (item["content"] as String).split("</br>").map(fun(_item_content: String): ChatTextType {
                                return UTSJSONObject.assign<ChatTextType>(UTSJSONObject(), item, object : UTSJSONObject() {
                                    var content = _item_content
                                }) as ChatTextType
                            }
                            )
                        }
                        return ChatItem(text = arr, type = type)
                    }
                    )
                    // Older pages are prepended, newer pages are appended, and a load with neither
                    // anchor replaces the whole list.
                    if (minId != null && minId.length > 0) {
                        msgList.value.unshift(*list.toTypedArray())
                    } else if (maxId != null && maxId.length > 0) {
                        msgList.value.push(*list.toTypedArray())
                    } else {
                        msgList.value = list
                    }
                    // Only refresh, load-more and the reload in stageChange pass showToast, so an
                    // empty initial load stays silent.
                    if (showToast && numberEquals(list.length, 0)) {
                        ui.showToast(ClToastOptions(title = "已加载全部消息"))
                    }
                    // A positioned open scrolls to the first fragment of the first message. A
                    // plain load scrolls to the last message, and an anchored load scrolls back to
                    // its anchor id, so the view stays where the new page meets the old one.
                    if ((positionId != null && positionId.length > 0) || (date != null && date.length > 0)) {
                        handleScrollToMsg((if (numberEquals(msgList.value.length, 0)) null else msgList.value[0])?.text?.get(0)?.id ?: "")
                    }
                    if (minId.length == 0 && maxId.length == 0 && positionId.length == 0 && date.length == 0) {
                        var index = msgList.value.length - 1
                        handleScrollToMsg((if (index < 0) null else msgList.value[index])?.text?.get(0)?.id ?: "")
                    }
                    if (minId.length > 0) {
                        handleScrollToMsg(minId)
                    }
                    if (maxId.length > 0) {
                        handleScrollToMsg(maxId)
                    }
                }
                kFun()
            })
        }
        /**
         * Staging is ignored while a reply is streaming. If the page was opened at a position or
         * date, the latest messages are reloaded first. Then position and date are cleared, so
         * later stages go straight to appending.
         */
        private fun stageChange(loading: Ref<Boolean>, positionIdRef: Ref<String>, handleSyncMessage: (minId: String, maxId: String, positionId: String, date: String, showToast: Boolean, kFun: () -> Unit) -> UTSPromise<Unit>, stageFlag: Ref<Boolean>, msgList: Ref<UTSArray<ChatItem>>, chatTalkRef: Ref<VueComponent?>, instance: ComponentInternalInstance?, dateRef: Ref<String>, scrollToLastMsgFlag: Ref<Boolean>, text: ChatTextType): UTSPromise<Unit> {
            return wrapUTSPromise(suspend w@{
                if (!loading.value) {
                    if (positionIdRef.value.length > 0 || dateRef.value.length > 0) {
                        // A reload with no ids replaces the list with the latest messages, and its
                        // callback finishes the child's load-more state.
                        handleSyncMessage("", "", "", "", true, fun(){
                            chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
                            chatTalkRef.value?.`$callMethod`("finishLoadMore")
                        }
                        ).then(fun(res: Unit){
                            positionIdRef.value = ""
                            dateRef.value = ""
                            stageFlag.value = true
                            val index = msgList.value.length - 1
                            val last = if (index < 0) null else msgList.value[index]
                            if (numberEquals(msgList.value.length, 0) || (if (last != null) {
                                last.type
                            } else {
                                null as String?
                            }
                            ) != "right") {
                                // Here return leaves only this callback, so a new message is not
                                // followed by a scroll.
                                msgList.value.push(ChatItem(type = "right", text = _uA(text)))
                                return
                            }
                            last?.text?.push(text)
                            scrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, true, 200)
                        }
                        )
                    } else {
                        stageFlag.value = true
                        val index = msgList.value.length - 1
                        val last = if (index < 0) null else msgList.value[index]
                        // The same placement rule as in the positioned branch, without the reload
                        // before it.
                        if (numberEquals(msgList.value.length, 0) || (if (last != null) {
                            last.type
                        } else {
                            null as String?
                        }
                        ) != "right") {
                            msgList.value.push(ChatItem(type = "right", text = _uA(text)))
                            return@w
                        }
                        last?.text?.push(text)
                        scrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, true, 200)
                    }
                }
            })
        }
        /**
         * Pull-to-refresh loads older messages, using the id of the first fragment of the first
         * message as minId. For example, if that id is m10, the page before m10 is prepended and
         * the view scrolls back to m10. An empty list gives an empty minId, which reloads the
         * whole list. handleOver is then called on the child.
         */
        private fun refreshMsgs(handleSyncMessage: (minId: String, maxId: String, positionId: String, date: String, showToast: Boolean, kFun: () -> Unit) -> UTSPromise<Unit>, msgList: Ref<UTSArray<ChatItem>>, chatTalkRef: Ref<VueComponent?>, instance: ComponentInternalInstance?) {
            handleSyncMessage((if (numberEquals(msgList.value.length, 0)) null else msgList.value[0])?.text?.get(0)?.id ?: "", "", "", "", true, fun(){
                chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
                chatTalkRef.value?.`$callMethod`("handleOver")
            }
            )
        }
        /**
         * Refused while staging, streaming, just after an automatic scroll, or on the first
         * attempt after a positioned open. A refusal still finishes the child's load-more and
         * clears both one-shot flags, so the next pull goes through.
         */
        private fun loadMoreMsgs(stageFlag: Ref<Boolean>, loading: Ref<Boolean>, scrollToLastMsgFlag: Ref<Boolean>, loadFlag: Ref<Boolean>, chatTalkRef: Ref<VueComponent?>, instance: ComponentInternalInstance?, msgList: Ref<UTSArray<ChatItem>>, handleSyncMessage: (minId: String, maxId: String, positionId: String, date: String, showToast: Boolean, kFun: () -> Unit) -> UTSPromise<Unit>) {
            if (stageFlag.value || loading.value || scrollToLastMsgFlag.value || loadFlag.value) {
                chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
                chatTalkRef.value?.`$callMethod`("finishLoadMore", true)
                scrollToLastMsgFlag.value = false
                loadFlag.value = false
                return
            }
            // The anchor is the first fragment id of the last message, so newer messages are
            // appended. An empty list sends an empty maxId, which replaces the list.
            handleSyncMessage("", (if (msgList.value.length - 1 < 0) null else msgList.value[msgList.value.length - 1])?.text?.get(0)?.id ?: "", "", "", true, fun(){
                chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
                chatTalkRef.value?.`$callMethod`("finishLoadMore", true)
            }
            )
        }
        /**
         * Built on first access, from the app-wide styles only.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(GenApp.styles))
        }
        /**
         * The remaining component options declare no props, emits, injections or local components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
