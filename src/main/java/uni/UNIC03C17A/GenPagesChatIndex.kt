/*
 * Runs the AI chat page. Setup keeps the conversation and its state in reactive refs: msgList
 * holds left and right groups, alongside the quote and the flags handleMsg, loading, stageFlag,
 * scrollToLastMsgFlag and isLoadMore. It builds the event handlers from the top-level factory
 * functions, and each handler closes over those refs. On load the query's positionId or date is
 * stored; on ready a sync fills msgList and a clearChat listener is added. Staging from chat-input
 * appends segments to a trailing right group, and sending posts that group's successful segments
 * as a chunked request whose chunks are written into a new left reply. chat-talk's refresh and
 * load-more events fetch older or newer messages by id, and the flags gate one another: load-more
 * is skipped while staging, loading or a scroll-to-last is pending, and a send is refused while
 * handleMsg is set.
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
import io.dcloud.uniapp.framework.onReady
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.toTypedArray
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setTimeout
import io.dcloud.uts.split
import io.dcloud.uts.wrapUTSPromise

import uts.sdk.modules.DCloudUniNetwork.RequestTask
import kotlin.reflect.KFunction

/**
 * Sets scrollToLastMsgFlag before scheduling the scroll, so a load-more fired meanwhile is
 * answered by handleLoadMore with finishLoadMore and clears the flag instead of syncing. The
 * chat-talk component is looked up in instance.refs when the timer fires, after delay milliseconds
 * (0 by default), and is then asked to scrollToLastMsg with or without animation.
 */
private fun handleScrollToLastMsg(scrollToLastMsgFlag: Ref<Boolean>, chatTalkRef: Ref<VueComponent?>, instance: ComponentInternalInstance?, animation: Boolean, delay: Number = 0) {
    scrollToLastMsgFlag.value = true
    setTimeout(fun(){
        chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
        chatTalkRef.value?.`$callMethod`("scrollToLastMsg", animation)
    }, delay)
}
/**
 * Bound to profile-nav's onSetClick; opens the profile page through router.
 */
private val handleClickSetAction = fun(){
    router.to("/pages/profile/index")
}
/**
 * Returns a setter that replaces the whole quote ref with the given segment, which chat-input then
 * receives as quote-text.
 */
private val handleQuoteAction = fun(quote: Ref<ChatTextType>): (type: ChatTextType) -> Unit {
    return fun(type: ChatTextType) {
        quote.value = type
    }
}
/**
 * Clearing gives empty content and an empty type, unlike the initial quote in setup, whose type is
 * "1".
 */
private val handleDeleteQuoteAction = fun(quote: Ref<ChatTextType>): () -> Unit {
    return fun() {
        quote.value = ChatTextType(content = "", type = "")
    }
}
/**
 * Builds the send handler. It sends only when the last msgList item is a right group and no reply
 * is pending. It then pushes a doing left placeholder, opens a chunked POST and streams each
 * parsed chunk into that placeholder. Every early return leaves msgList and the flags untouched.
 */
private val handleSendAction = fun(
    handleMsg: Ref<Boolean>,
    ui: Ui,
    msgList: Ref<UTSArray<ChatItem>>,
    loading: Ref<Boolean>,
    stageFlag: Ref<Boolean>,
    scrollToLastMsgFlag: Ref<Boolean>,
    chatTalkRef: Ref<VueComponent?>,
    instance: ComponentInternalInstance?,
    chatToastRef: Ref<VueComponent?>
): () -> UTSPromise<Unit> {
    return fun(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            console.log(handleMsg.value)
            // handleMsg is set at send time and cleared by the request's complete callback and
            // after each received chunk, so this toast blocks sending only until the first chunk
            // arrives or the request ends.
            if (handleMsg.value) {
                ui.showToast(ClToastOptions(
                    text = "小啁正在思考哦~"
                ))
                return@w
            }
            val item = if (msgList.value.length - 1 < 0) {
                null
            } else {
                msgList.value[msgList.value.length - 1]
            }
            // Only a trailing user group ("right") can be sent. An empty list gives no item and
            // returns here.
            if (item?.type !== "right") {
                return@w
            }
            // Only segments whose icon is "success" are sent, each as an object carrying just its
            // content; e.g. segments hi (success) and x (any other icon) give messages [{content:
            // hi}].
            val messages: UTSArray<UTSJSONObject> = item!!.text.filter(fun(it): Boolean {
                if (it?.icon != "success") {
                    return false
                }
                return true
            }).map(fun(it): UTSJSONObject {
                return object : UTSJSONObject() {
                    var content = it.content
                }
            })
            // Images are gathered from every segment regardless of icon and copied into new
            // ImageInfo values with src, height and width.
            val images: UTSArray<ImageInfo> = UTSArray<ImageInfo>()
            item.text.forEach(fun(type){
                type?.images?.forEach(fun(info){
                    images.push(ImageInfo(src = info.src, height = info.height, width = info.width))
                })
            })
            // A group that has images but no successful text segment is still refused here.
            if (numberEquals(messages.length, 0)) {
                ui.showToast(ClToastOptions(
                    text = "请输入内容"
                ))
                return@w
            }
            // The placeholder reply is pushed before the request, so the chunk handler finds the
            // user group second-to-last and the reply last.
            msgList.value.push(ChatItem(text = _uA(ChatTextType(content = "", type = "")), type = "left", doing = true))
            handleMsg.value = true
            loading.value = true
            // Clearing stageFlag lets handleLoadMore sync again; the scroll to the end that
            // follows sets scrollToLastMsgFlag.
            stageFlag.value = false
            handleScrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, true, 0)
            // terminalTime is Date.now() formatted by dayUts. With enableChunked, the awaited
            // result is the request task that delivers the streamed reply.
            val send = request(RequestOptions__1(url = "/api/private/message/chat", method = "POST", data = _uO("messages" to messages, "images" to images, "terminalTime" to dayUts(Date.now()).format("YYYY-MM-DD HH:mm:ss")), enableChunked = true, complete = fun(){
                // A stream that fails, or ends without cmd 3, still ends the reply and loading.
                if (loading.value) {
                    (if (msgList.value.length - 1 < 0) null else msgList.value[msgList.value.length - 1])?.doing = false
                    loading.value = false
                }
                handleMsg.value = false
            })).await()
            // Each chunk's ArrayBuffer goes to parseChunkData together with onResult, and
            // handleMsg is cleared after every chunk.
            if (send != null) {
                val task = send as RequestTask
                task.onChunkReceived(fun(result){
                    // Each chunk rereads the last two items, so the reply must stay the last
                    // msgList item until streaming ends.
                    val item = msgList.value[msgList.value.length - 2] as ChatItem
                    val reply = msgList.value[msgList.value.length - 1] as ChatItem
                    val onResult = fun(it: UTSJSONObject) {
                        var data: UTSJSONObject
                        // A chunk object without data is read as an empty object; cmd selects the
                        // handling and data.msg carries the payload.
                        data = (if (isNull(it.get("data"))) {
                            object : UTSJSONObject() {
                            }
                        } else {
                            it.get("data")
                        }) as UTSJSONObject
                        val cmd = it.get("cmd")
                        var msg: String = data.get("msg") as String
                        // cmd 3 parses msg as JSON and copies every reply segment into a new
                        // object with that JSON under toolCallObj. It then ends doing and loading,
                        // which also stops the complete callback from touching the last item.
                        if (numberEquals(cmd, 3)) {
                            // tool
                            val textJson = JSON.parse(msg) as UTSJSONObject
                            reply.text = reply.text.map(fun(segment): ChatTextType {
                                return UTSJSONObject.assign<ChatTextType>(UTSJSONObject(), segment, object : UTSJSONObject() {
                                    
                                    init {
                                        this["toolCallObj"] = textJson
                                    }
                                })
                            })
                            reply.doing = false
                            loading.value = false
                        } else if (numberEquals(cmd, 4)) {
                            // txt
                            if (numberEquals(reply.text.length, 0)) {
                                // An empty reply gets one segment, so the loop below always has a
                                // last segment to append to.
                                reply.text.push(ChatTextType(content = "", type = ""))
                            }
                            // Each "</br>" in msg starts a new segment; e.g. last segment "Hel"
                            // and msg "lo</br>wor" give segments "Hello" and "wor", while a
                            // trailing "</br>" leaves an empty segment for the next chunk.
                            val newMsg = msg.split("</br>")
                            for(index in newMsg.indices){
                                reply.text[reply.text.length - 1].content += newMsg[index]
                                if (index < newMsg.length - 1) {
                                    reply.text.push(ChatTextType(content = "", type = ""))
                                }
                            }
                        } else if (numberEquals(cmd, 5)) {
                            // error
                            chatToastRef.value = instance?.refs?.get("chatToastRef") as VueComponent
                            // cmd 5 shows msg through the chat-toast component, looked up from
                            // instance.refs first; the reply item is left as it is.
                            chatToastRef.value?.`$callMethod`("show", msg)
                        }
                        // Every parsed object, whatever its cmd, scrolls the list to the end.
                        handleScrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, true, 0)
                    }
                    val data = result.data as ArrayBuffer
                    parseChunkData(data, onResult)
                    handleMsg.value = false
                })
            }
        })
    }
}
/**
 * Builds the sync function. minId fetches older messages and prepends them, maxId fetches newer
 * ones and appends them, and otherwise the result replaces msgList; positionId or date ask for a
 * jump to a position. onUnmounted is called here, so this factory must run during setup. onDone
 * runs after every completed request, including one whose response is not an array.
 */
private val handleSyncMessageAction = fun(
    msgList: Ref<UTSArray<ChatItem>>,
    ui: Ui,
    handleScrollToMsg: (msgId: String) -> Unit,
    info: ComputedRef<UserInfo?>
): (
    minId: String,
    maxId: String,
    positionId: String,
    date: String,
    showToast: Boolean,
    onDone: () -> Unit
) -> UTSPromise<Unit> {
    // A sync at a position or date adds this listener; it goes with the page.
    val clearChat = fun(){
        // This clearChat is a separate function from the one in setup, so each $off removes only
        // the listener registered with its own function.
        msgList.value = UTSArray()
    }
    onUnmounted(fun(){
        `$off`("clearChat", clearChat)
    })
    return fun(
        minId: String,
        maxId: String,
        positionId: String,
        date: String,
        showToast: Boolean,
        onDone: () -> Unit
    ): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            val res = request(RequestOptions__1(
                url = "/api/private/message/syncMessage",
                method = "GET",
                data = _uO(
                    "minId" to minId,
                    "maxId" to maxId,
                    "positionId" to positionId,
                    "date" to date
                )
            )).await()
            if (res != null && UTSArray.isArray(res)) {
                if (positionId.length > 0 || date.length > 0) {
                    `$on`("clearChat", clearChat)
                }
                val msgs = (res as UTSArray<UTSJSONObject>).map(fun(it): ChatItem {
                    // Messages whose sendId equals the current user's id become right groups; all
                    // others become left groups.
                    val type = if (it.get("sendId") == info.value?.id) {
                        "right"
                    } else {
                        "left"
                    }
                    var arr: UTSArray<ChatTextType>
                    // Type "2" content is tool JSON: the whole record is copied into one segment,
                    // with the parsed object under toolCallObj.
                    if (it.get("type") == "2") {
                        val obj = JSON.parse(it.get("content") as String) as UTSJSONObject
                        arr = _uA(
                            UTSJSONObject.assign<ChatTextType>(UTSJSONObject(), it, object : UTSJSONObject() {
    
                                init {
                                    this["toolCallObj"] = obj
                                }
                            })
                        )
                    } else {
                        // Type "3" content is JSON with src, width and height, turned into one
                        // segment holding that single image.
                        if (it.get("type") == "3") {
                            val obj = JSON.parse(it.get("content") as String) as UTSJSONObject
                            val image = ImageInfo(src = obj["src"] as String, width = obj["width"] as Number, height = obj["height"] as Number)
                            arr = _uA(UTSJSONObject.assign<ChatTextType>(UTSJSONObject(), it, object : UTSJSONObject() {
                                
                                init {
                                    this["images"] = _uA(image)
                                }
                            }))
                        } else {
                            // Other types split content on "</br>" into one segment per piece,
                            // each a copy of the record with its own content; e.g. "a</br>b" gives
                            // two segments that both carry the record's other fields, which the
                            // scroll calls below read from text[0].
                            arr = (it.get("content") as String).split("</br>").map(fun(str): ChatTextType {
                                return UTSJSONObject.assign<ChatTextType>(UTSJSONObject(), it, object : UTSJSONObject() {
                                    
                                    init {
                                        this["content"] = str
                                    }
                                })
                            })
                        }
                    }
                    return ChatItem(text = arr, type = type)
                })
                // minId wins over maxId; with neither, the fetched list replaces msgList.
                if (minId.length > 0) {
                    msgList.value.unshift(*msgs.toTypedArray())
                } else {
                    if (maxId.length > 0) {
                        msgList.value.push(*msgs.toTypedArray())
                    } else {
                        msgList.value = msgs
                    }
                }
                // An empty result with showToast on tells the user that all messages are loaded.
                if (showToast && numberEquals(msgs.length, 0)) {
                    ui.showToast(ClToastOptions(
                        text = "已加载全部消息"
                    ))
                }
                // After a positioned sync the view goes to the first item's first segment id, or
                // "" when the list is empty.
                if (positionId.length > 0 || date.length > 0) {
                    handleScrollToMsg((if (numberEquals(msgList.value.length, 0)) null else msgList.value[0])?.text?.get(0)?.id ?: "")
                }
                // A plain sync scrolls to the newest item.
                if (minId.length == 0 && maxId.length == 0 && positionId.length == 0 && date.length == 0) {
                    handleScrollToMsg((if (msgList.value.length - 1 < 0) null else msgList.value[msgList.value.length - 1])?.text?.get(0)?.id ?: "")
                }
                // After a prepend or append, the view returns to the anchor id that was requested,
                // keeping the boundary message in place.
                if (minId.length > 0) {
                    handleScrollToMsg(minId)
                }
                if (maxId.length > 0) {
                    handleScrollToMsg(maxId)
                }
            }
            onDone()
        })
    }
}
/**
 * Builds the stage handler and does nothing while loading. If the page was opened at a position or
 * date, it first replaces msgList with the latest messages and clears positionId and date. Only
 * then does it stage the segment into the fresh list.
 */
private val handleStageChangeAction = fun(
    loading: Ref<Boolean>,
    positionIdRef: Ref<String>,
    handleSyncMessage: (minId: String, maxId: String, positionId: String, date: String, showToast: Boolean, onDone: () -> Unit) -> UTSPromise<Unit>,
    stageFlag: Ref<Boolean>,
    msgList: Ref<UTSArray<ChatItem>>,
    handleMsg: Ref<Boolean>,
    chatTalkRef: Ref<VueComponent?>,
    instance: ComponentInternalInstance?,
    dateRef: Ref<String>,
    scrollToLastMsgFlag: Ref<Boolean>
): (type: ChatTextType) -> UTSPromise<Unit> {
    return fun(type: ChatTextType): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            if (!loading.value) {
                if (positionIdRef.value.length > 0 || dateRef.value.length > 0) {
                    // onDone ends chat-talk's load-more state once the full sync finishes.
                    handleSyncMessage("", "", "", "", true, fun(){
                        chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
                        chatTalkRef.value?.`$callMethod`("finishLoadMore")
                    }).then(fun(res: Unit){
                        positionIdRef.value = ""
                        dateRef.value = ""
                        stageFlag.value = true
                        // A new right group starts when the list is empty, or when the last item
                        // is not a right group and no reply is pending. Otherwise the segment is
                        // appended to the last item's text, whatever that item's type is while
                        // handleMsg is set.
                        if (numberEquals(msgList.value.length, 0) || ((if (msgList.value.length - 1 < 0) {
                        null
                    } else {
                        msgList.value[msgList.value.length - 1]
                    })?.type != "right" && !handleMsg.value)) {
                            // Starting a group returns without scrolling; only an appended segment
                            // scrolls, 200 ms later.
                            msgList.value.push(ChatItem(text = _uA(type), type = "right"))
                            return
                        }
                        (if (msgList.value.length - 1 < 0) {
                        null
                    } else {
                        msgList.value[msgList.value.length - 1]
                    })?.text?.push(type)
                        handleScrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, true, 200)
                    })
                } else {
                    // Without a position or date the segment is staged at once. stageFlag is set
                    // so that load-more is skipped until the next send clears it.
                    stageFlag.value = true
                    if (numberEquals(msgList.value.length, 0) || ((if (msgList.value.length - 1 < 0) {
                        null
                    } else {
                        msgList.value[msgList.value.length - 1]
                    })?.type != "right" && !handleMsg.value)) {
                        msgList.value.push(ChatItem(text = _uA(type), type = "right"))
                        return@w
                    }
                    (if (msgList.value.length - 1 < 0) {
                        null
                    } else {
                        msgList.value[msgList.value.length - 1]
                    })?.text?.push(type)
                    handleScrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, true, 200)
                }
            }
        })
    }
}
/**
 * Builds chat-talk's refresh handler, which loads messages older than the first item by passing
 * that item's first segment id as minId. With an empty list the id is "", which turns the call
 * into a full sync that replaces msgList. onDone calls handleOver on chat-talk.
 */
private val handleRefreshAction = fun(
    handleSyncMessage: (minId: String, maxId: String, positionId: String, date: String, showToast: Boolean, onDone: () -> Unit) -> UTSPromise<Unit>,
    msgList: Ref<UTSArray<ChatItem>>,
    chatTalkRef: Ref<VueComponent?>,
    instance: ComponentInternalInstance?
): () -> Unit {
    return fun(){
        handleSyncMessage((if (numberEquals(msgList.value.length, 0)) null else msgList.value[0])?.text?.get(0)?.id ?: "", "", "", "", true, fun(){
            chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
            chatTalkRef.value?.`$callMethod`("handleOver")
        })
    }
}
/**
 * Builds chat-talk's load-more handler. It syncs messages newer than the last item, using that
 * item's first segment id as maxId, unless staging, a running reply, a pending scroll-to-last or
 * isLoadMore blocks it.
 */
private val handleLoadMoreAction = fun(
    stageFlag: Ref<Boolean>,
    loading: Ref<Boolean>,
    scrollToLastMsgFlag: Ref<Boolean>,
    isLoadMore: Ref<Boolean>,
    chatTalkRef: Ref<VueComponent?>,
    instance: ComponentInternalInstance?,
    msgList: Ref<UTSArray<ChatItem>>,
    handleSyncMessage: (minId: String, maxId: String, positionId: String, date: String, showToast: Boolean, onDone: () -> Unit) -> UTSPromise<Unit>
): () -> Unit {
    return fun(){
        // A blocked call still finishes chat-talk's load-more and clears the two one-shot flags,
        // scrollToLastMsgFlag and isLoadMore; stageFlag and loading stay as they are.
        if (stageFlag.value || loading.value || scrollToLastMsgFlag.value || isLoadMore.value) {
            chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
            chatTalkRef.value?.`$callMethod`("finishLoadMore", true)
            scrollToLastMsgFlag.value = false
            isLoadMore.value = false
            return
        }
        // An empty list gives maxId "", so the sync replaces msgList instead of appending.
        handleSyncMessage("", (if (msgList.value.length - 1 < 0) null else msgList.value[msgList.value.length - 1])?.text?.get(0)?.id ?: "", "", "", true, fun(){
            chatTalkRef.value = instance?.refs?.get("chatTalkRef") as VueComponent
            chatTalkRef.value?.`$callMethod`("finishLoadMore", true)
        })
    }
}
/**
 * The constructor's page hooks forward the scroll offset to scroller, update the title on each
 * show, and after load watch locale to update it again.
 */
open class GenPagesChatIndex : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer){
        onPageScroll(fun(options: OnPageScrollOptions){
            scroller.emit(options.scrollTop);
        }, __ins)
        onPageShow(fun(){
            updateTitle();
        }, __ins)
        onLoad(fun(options: OnLoadOptions){
            watch(locale, fun(){
                updateTitle();
            });
        }, __ins)
    }
    /**
     * t is exposed as page data, initialised from the package-level t.
     */
    open var t: Any? by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        /**
         * Runs once per page instance: creates the refs, builds the handlers, registers lifecycle
         * hooks and returns the render function.
         */
        var setup: (__props: GenPagesChatIndex) -> Any? = fun(__props: GenPagesChatIndex): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenPagesChatIndex;
            val _cache = __ins.renderCache;
            val instance = getCurrentInstance();
            val quote = ref(ChatTextType(
                content = "",
                type = "1"
            ))
            val handleMsg = ref(false)
            val loading = ref(false)
            val stageFlag = ref(false)
            val msgList = ref(UTSArray<ChatItem>())
            val positionIdRef = ref("")
            val dateRef = ref("")
            val scrollToLastMsgFlag = ref(false)
            // Bound to chat-talk through ref_key; the handlers also reassign it from instance.refs
            // before each call on the component.
            var chatTalkRef = ref<VueComponent?>(null)
            val chatToastRef = ref<VueComponent?>(null)
            val isLoadMore = ref(false)
            val store = useStore()
            val user = store.user
            val ui = useUi()
            val userInfo = computed(fun(): UserInfo? {
                return user.info.value;
            })
            // The handlers' wrappers read the talk ref through this box when they run.
            val chatTalkRefBox = kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>()
            chatTalkRefBox.element = chatTalkRef
            // instance!! makes setup require a current instance; the gen_ functions below take it
            // as non-null.
            val handleScrollToMsg = HandleScrollToMsg(chatTalkRefBox, instance!!)
            val handleClickSet = HandleClickSet
            val handleQuote = HandleQuote(quote)
            val handleDeleteQuote = HandleDeleteQuote(quote)
            val handleSend = HandleSend(handleMsg, ui, msgList, loading, stageFlag, scrollToLastMsgFlag, chatTalkRefBox, instance, chatToastRef)
            // Called during setup so that the sync factory's onUnmounted hook registers for this
            // page.
            val handleSyncMessage = handleSyncMessageAction(msgList, ui, handleScrollToMsg, userInfo)
            val clearChat = fun(){
                msgList.value = UTSArray()
            }
            // Unlike the other handlers, the stage handler gets chatTalkRef itself rather than the
            // box.
            val handleStageChange = handleStageChangeAction(loading, positionIdRef, handleSyncMessage, stageFlag, msgList, handleMsg, chatTalkRef, instance, dateRef, scrollToLastMsgFlag)
            // handleSyncMessage::invoke passes the sync function as a KFunction, the type that
            // gen_handleRefresh_fn and gen_handleLoadMore_fn accept and cast back to the
            // six-argument function.
            val handleRefresh = HandleRefresh(handleSyncMessage::invoke, msgList, chatTalkRefBox, instance)
            val handleLoadMore = HandleLoadMore(stageFlag, loading, scrollToLastMsgFlag, isLoadMore, chatTalkRefBox, instance, msgList, handleSyncMessage::invoke)
            onLoad(fun(options: OnLoadOptions){
                // Missing query values become "", which the rest of the page treats as no
                // position.
                positionIdRef.value = options.get("positionId") ?: ""
                dateRef.value = options.get("date") ?: ""
                if (positionIdRef.value.length > 0 || dateRef.value.length > 0) {
                    // isLoadMore suppresses the first load-more after opening at a position, and
                    // handleLoadMore clears it on that call.
                    isLoadMore.value = true
                }
            })
            onReady(fun(){
                // The first sync uses the query's position or date without a toast. Only a plain
                // open then scrolls to the last message, unanimated, 100 ms after the sync
                // finishes.
                handleSyncMessage("", "", positionIdRef.value, dateRef.value, false, fun(){
                    if (instance != null && positionIdRef.value.length == 0 && dateRef.value.length == 0) {
                        handleScrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, false, 100)
                    }
                })
                // Registered right after the sync starts, not after it ends, since the promise is
                // not awaited.
                `$on`("clearChat", clearChat)
            })
            // The page's clearChat listeners go with it.
            onUnmounted(fun(){
                `$off`("clearChat", clearChat)
            })
            // Runs on each render: cl-page holds the nav, chat-talk and chat-input, followed by
            // the prompt popup and the toast.
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_chat_talk = resolveEasyComponent("chat-talk", GenPagesChatComponentsTalkClass)
                val _component_chat_input = resolveEasyComponent("chat-input", GenPagesChatComponentsInputClass)
                val _component_cl_page = resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass)
                val _component_chat_popup_prompt = resolveEasyComponent("chat-popup-prompt", GenPagesChatComponentsPopupPromptClass)
                val _component_chat_toast = resolveEasyComponent("chat-toast", GenPagesChatComponentsToastClass)
                return _cE(Fragment, null, _uA(
                    _cV(_component_cl_page, _uM("bg" to if (unref(isDark)) {
                        unref(default__41)
                    } else {
                        unref(default__2)
                    }, "back-top" to false), _uM("default" to withSlotCtx(fun(): UTSArray<Any>? {
                        // The nav shows the user's resoName both as its title and as bold centred
                        // text above the AI-generated notice.
                        return _uA(
                            _cV(_component_profile_nav, _uM("title" to userInfo.value?.resoName, "show-set" to "", "title-black" to "", "icon" to "icon-user5-copy", "onSetClick" to handleClickSet), _uM("default" to withSlotCtx(fun(): UTSArray<Any>? {
                                return _uA(
                                    _cE("view", _uM("class" to "flex flex-col items-center justify-center text-center"), _uA(
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-38rpx-bracket-end- font-bold",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), _tD(userInfo.value?.resoName), 3),
                                        _cE("text", _uM("class" to _nC(_uA(
                                            "text--bracket-start-20rpx-bracket-end- text--bracket-start--hash-716677-bracket-end- pt--bracket-start-10rpx-bracket-end-",
                                            _uM("dark-colon-text-surface-50" to unref(isDark))
                                        ))), " 回答由AI生成 ", 2)
                                    ))
                                )
                            }),
                                "_" to 1
                            ), 8, _uA(
                                "title"
                            )),
                            _cV(_component_chat_talk, _uM("ref_key" to "chatTalkRef", "ref" to chatTalkRef, "list" to msgList.value, "doing" to loading.value, "onQuote" to handleQuote, "parse-text" to false, "onRefresh" to handleRefresh, "onLoadmore" to handleLoadMore), null, 8, _uA(
                                "list",
                                "doing"
                            )),
                            _cV(_component_chat_input, _uM("quote-text" to quote.value, "onStage" to handleStageChange, "onSend" to handleSend, "onDelete" to handleDeleteQuote, "onFocus" to fun(){
                                // Focusing the input scrolls to the newest message, unanimated,
                                // after 150 ms.
                                handleScrollToLastMsg(scrollToLastMsgFlag, chatTalkRef, instance, false, 150)
                            }), null, 8, _uA(
                                "quote-text",
                                "onFocus"
                            ))
                        )
                    }),
                        "_" to 1
                    ), 8, _uA(
                        "bg"
                    )),
                    _cV(_component_chat_popup_prompt),
                    _cV(_component_chat_toast, _uM("ref_key" to "chatToastRef", "ref" to chatToastRef), null, 512)
                ), 64)
            }
        }
        /**
         * Looks up chat-talk in instance.refs, stores it in the Ref the box holds, and scrolls it
         * to msg; the box must hold a Ref by the time this runs.
         */
        @JvmStatic
        fun gen_handleScrollToMsg_fn(chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>, instance: ComponentInternalInstance, msg: String) {
            chatTalkRef.element!!.value = instance.refs.get("chatTalkRef") as VueComponent
            chatTalkRef.element!!.value?.`$callMethod`("scrollToMsg", msg)
        }
        @JvmStatic
        fun gen_handleClickSet_fn() {
            handleClickSetAction()
        }
        /**
         * Builds a fresh setter on each call and applies it at once.
         */
        @JvmStatic
        fun gen_handleQuote_fn(quoteText: Ref<ChatTextType>, quote: ChatTextType) {
            handleQuoteAction(quoteText)(quote)
        }
        @JvmStatic
        fun gen_handleDeleteQuote_fn(quoteText: Ref<ChatTextType>) {
            handleDeleteQuoteAction(quoteText)()
        }
        /**
         * Unwraps the box when called, so the send closure sees the Ref that the box holds at send
         * time; a new closure is built for each call.
         */
        @JvmStatic
        fun gen_handleSend_fn(handleMsg: Ref<Boolean>, ui: Ui, msgList: Ref<UTSArray<ChatItem>>, loading: Ref<Boolean>, stageFlag: Ref<Boolean>, scrollToLastMsgFlag: Ref<Boolean>, chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>, instance: ComponentInternalInstance, chatToastRef: Ref<VueComponent?>): UTSPromise<Unit> {
            return handleSendAction(handleMsg, ui, msgList, loading, stageFlag, scrollToLastMsgFlag, chatTalkRef.element!!, instance, chatToastRef)()
        }
        /**
         * Casts the KFunction to the six-argument sync type and runs a freshly built refresh
         * handler.
         */
        @JvmStatic
        fun gen_handleRefresh_fn(handleSyncMessage: KFunction<UTSPromise<Unit>>, msgList: Ref<UTSArray<ChatItem>>, chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>, instance: ComponentInternalInstance) {
            handleRefreshAction(handleSyncMessage as (String, String, String, String, Boolean, () -> Unit) -> UTSPromise<Unit>, msgList, chatTalkRef.element!!, instance)()
        }
        /**
         * isHistoryOpen fills the handler's isLoadMore slot.
         */
        @JvmStatic
        fun gen_handleLoadMore_fn(stageFlag: Ref<Boolean>, loading: Ref<Boolean>, scrollToLastMsgFlag: Ref<Boolean>, isHistoryOpen: Ref<Boolean>, chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>, instance: ComponentInternalInstance, msgList: Ref<UTSArray<ChatItem>>, handleSyncMessage: KFunction<UTSPromise<Unit>>) {
            handleLoadMoreAction(stageFlag, loading, scrollToLastMsgFlag, isHistoryOpen, chatTalkRef.element!!, instance, msgList, handleSyncMessage as (String, String, String, String, Boolean, () -> Unit) -> UTSPromise<Unit>)()
        }
        /**
         * Styles are merged from the app-wide styles on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(UTSArray(), _uA(
                GenApp.styles
            ))
        }
        /**
         * The page declares no props, emits, injections or local components.
         */
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
