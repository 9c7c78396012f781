/*
 * Renders a vertical chat message list with pull-down refresh, pull-up load-more and scrolling to
 * a given message or to the bottom. Props supply the messages and display flags. Setup keeps
 * reactive scroll and loading state, binds the scroll-view events to handlers that update that
 * state, and emits "refresh", "loadmore" and "quote" to the parent. The parent drives the
 * component back through the exposed functions: it calls handleOver to end a refresh and
 * finishLoadMore after each "loadmore" to unlock the next load. Scrolling works by clearing the
 * scroll-into-view target and setting it again on the next tick, so the same id can be targeted
 * repeatedly.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Map

open class GenPagesChatComponentsTalk : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var list: UTSArray<ChatItem> by `$props`
    open var disabledPopover: Boolean by `$props`
    open var refresherEnabled: Boolean by `$props`
    open var doing: Boolean by `$props`
    open var disabledAvatarClick: Boolean by `$props`
    /**
     * Filled by data() from the package-level value t; it is separate from the local timer handle
     * t declared inside setup.
     */
    open var t: Any? by `$data`
    /**
     * The getter and setter read and replace the function that setup registers through expose, so
     * callers reach the closure-based implementation.
     */
    @Suppress("UNCHECKED_CAST")
    open var scrollToLastMsg: (userClick: Boolean) -> Unit
        get() {
            return unref(this.`$exposed`["scrollToLastMsg"]) as (userClick: Boolean) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "scrollToLastMsg", value)
        }
    @Suppress("UNCHECKED_CAST")
    open var scrollToMsg: (msgId: String) -> Unit
        get() {
            return unref(this.`$exposed`["scrollToMsg"]) as (msgId: String) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "scrollToMsg", value)
        }
    @Suppress("UNCHECKED_CAST")
    open var handleOver: () -> Unit
        get() {
            return unref(this.`$exposed`["handleOver"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "handleOver", value)
        }
    /**
     * Forwards to the exposed finishLoadMore; the !! throws if setup has not exposed that key.
     */
    open fun finishLoadMore(hasMoreData: Boolean = true): Unit {
        val _this = this
        val finishLoadMore = _this.`$exposed`["finishLoadMore"]!!
        callKotlinFunction(finishLoadMore, _uA<Any?>(hasMoreData))
    }
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenPagesChatComponentsTalk, _arg1: SetupContext) -> Any? = fun(__props, __setupCtx): Any? {
            val expose = __setupCtx.expose
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatComponentsTalk
            val _cache = __ins.renderCache
            fun `$emit`(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // scrollWithAnimation and targetId feed the scroll-view's scrollWithAnimation and
            // scroll-into-view attributes directly.
            var scrollWithAnimation = ref<Boolean>(false)
            var targetId = ref<String>("")
            var touching = ref<Boolean>(false)
            var isScrolling = ref<Boolean>(false)
            var loading = ref<Boolean>(false)
            var loadoverd = ref<Boolean>(false)
            // Holds the latest pull distance (dy) reported while the refresher is dragged, and is
            // reset to 0 on restore.
            var triggered = ref<Number>(0)
            // loadedMoreTag, enableMore and lastLoadMoreTime together gate handleLoadMore, while
            // pullUpLoading only drives the loading text.
            var loadedMoreTag = ref<Boolean>(false)
            var enableMore = ref<Boolean>(true)
            var pullUpLoading = ref<Boolean>(false)
            var lastLoadMoreTime = ref<Number>(0)
            // Stays true until the first delayed scrollToMsg has run, and each onLoad sets it back
            // to true.
            var alwaysScroll = ref<Boolean>(true)
            // Timer handle for the scroll debounce, where 0 means no timer is pending.
            var t: Number = 0
            // Refresher state: 3 resetting, 2 refreshing, 1 pulled past the threshold, 0 idle
            val refreshState = computed(fun(): Number {
                if (loadoverd.value) {
                    return 3
                } else if (loading.value) {
                    return 2
                } else if (triggered.value > 45) {
                    return 1
                } else {
                    return 0
                }
            }
            )
            fun quote(type: ChatTextType) {
                `$emit`("quote", type)
            }
            // Clearing the target first makes the next-tick assignment a real change even when
            // "last-msg" was already the target. userClick chooses whether the scroll animates.
            fun scrollToLastMsg(userClick: Boolean) {
                targetId.value = ""
                scrollWithAnimation.value = userClick
                nextTick(fun(){
                    targetId.value = "last-msg"
                }
                )
            }
            // The id built here matches the "msg-item-" id rendered for each message from its
            // first text entry.
            fun doScrollToMsg(id: String) {
                targetId.value = ""
                nextTick(fun(){
                    targetId.value = "msg-item-" + id
                }
                )
            }
            // On the first render the list needs time to lay out before scrolling
            fun scrollToMsg(id: String) {
                // The first call waits 500 ms and clears the flag, and later calls scroll at once.
                if (alwaysScroll.value) {
                    setTimeout(fun(){
                        doScrollToMsg(id)
                        alwaysScroll.value = false
                    }
                    , 500)
                } else {
                    doScrollToMsg(id)
                }
            }
            // Each change of the doing prop scrolls to the bottom, animated when doing becomes
            // true and instant when it becomes false.
            watch(computed(fun(): Boolean {
                return __props.doing
            }
            ), fun(newVal: Boolean, oldVal: Boolean){
                scrollToLastMsg(newVal)
            }
            )
            // Calls closeOutside on every scroll event. isScrolling stays true until 200 ms pass
            // with no further scroll, because each event cancels the pending timer and starts a
            // new one.
            fun handleScroll(e: UniScrollEvent) {
                closeOutside()
                isScrolling.value = true
                if (!numberEquals(t, 0)) {
                    clearTimeout(t)
                }
                t = setTimeout(fun(){
                    isScrolling.value = false
                }
                , 200)
            }
            fun handlePulling(e: UniRefresherEvent) {
                triggered.value = e.detail.dy
            }
            // Exposed to the parent to end a refresh. Setting loadoverd gives state 3, and
            // dropping loading releases refresher-triggered so the scroll-view can restore;
            // handleRestore then returns the state to 0.
            fun handleOver() {
                loading.value = false
                loadoverd.value = true
            }
            // Sets loading first so refresher-triggered stays true while the parent handles
            // "refresh".
            fun handleRefresh() {
                loading.value = true
                `$emit`("refresh")
            }
            fun handleRestore() {
                triggered.value = 0
                loadoverd.value = false
            }
            // Emits only if at least 1000 ms have passed, no load is outstanding and more data is
            // allowed. For example, with the last accepted load at 10000 ms, an event at 10600 is
            // ignored. A load also stays blocked until finishLoadMore clears loadedMoreTag.
            fun handleLoadMore() {
                var now = Date.now()
                if (now - lastLoadMoreTime.value >= 1000 && !loadedMoreTag.value && enableMore.value) {
                    lastLoadMoreTime.value = now
                    loadedMoreTag.value = true
                    pullUpLoading.value = true
                    `$emit`("loadmore")
                }
            }
            // Must be called after each "loadmore". Passing false disables further loads until a
            // later call passes true.
            fun finishLoadMore(hasMoreData: Boolean = true) {
                loadedMoreTag.value = false
                pullUpLoading.value = false
                enableMore.value = hasMoreData
            }
            // Input that cannot be parsed even after the space-to-T retry is returned unchanged.
            fun formatTime(time: String): String {
                if (time == null) {
                    return ""
                }
                try {
                    var date = Date(time)
                    // Retries strings of the form "date time" by putting T where the space was, so
                    // that the parser accepts them.
                    if (isNaN(date.getTime()) && UTSAndroid.`typeof`(time) === "string" && time.includes(" ")) {
                        date = Date(time.replace(" ", "T"))
                    }
                    if (isNaN(date.getTime())) {
                        return time
                    }
                    val now = Date()
                    val year = date.getFullYear()
                    val month = date.getMonth() + 1
                    val day = date.getDate()
                    val hours = date.getHours().toString(10).padStart(2, "0")
                    val minutes = date.getMinutes().toString(10).padStart(2, "0")
                    val seconds = date.getSeconds().toString(10).padStart(2, "0")
                    // Compares calendar-day strings, so any time earlier on the same local day
                    // counts as today.
                    val isToday = date.toDateString() == now.toDateString()
                    // Within the last 30 days
                    val isRecent = now.getTime() - date.getTime() < 2592000000
                    // Today gives "hh:mm". Otherwise a time within 30 days, such as three days ago
                    // at 9:05, gives month月day日 09:05. Anything older gives zero-padded
                    // year-month-day with seconds. A future time makes the difference negative, so
                    // it also counts as recent.
                    if (isToday) {
                        return hours + ":" + minutes
                    }
                    if (isRecent) {
                        return month.toString(10) + "月" + day.toString(10) + "日 " + hours + ":" + minutes
                    }
                    return year.toString(10) + "-" + month.toString(10).padStart(2, "0") + "-" + day.toString(10).padStart(2, "0") + " " + hours + ":" + minutes + ":" + seconds
                } catch (e: Throwable) {
                    console.error("格式化时间失败:", e)
                    return time
                }
            }
            // A fresh page load makes the next scrollToMsg wait again for layout.
            onLoad(fun(options: OnLoadOptions){
                alwaysScroll.value = true
            }
            )
            // These four closures back the class's exposed properties and its finishLoadMore
            // wrapper.
            expose(_uM("scrollToLastMsg" to ::scrollToLastMsg, "scrollToMsg" to ::scrollToMsg, "handleOver" to ::handleOver, "finishLoadMore" to ::finishLoadMore))
            return fun(): Any? {
                val _component_chat_talk_item = resolveEasyComponent("chat-talk-item", GenPagesChatComponentsTalkItemClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_chat_refresh_box = resolveEasyComponent("chat-refresh-box", GenPagesChatComponentsRefreshBoxClass)
                // scroll-into-view follows targetId, so each change of it moves the list to the
                // element with that id.
                return _cE("scroll-view", _uM("id" to "msg-list", "class" to "flex-1 px-3", "direction" to "vertical", "show-scrollbar" to false, "scrollWithAnimation" to scrollWithAnimation.value, "scroll-into-view" to targetId.value, "onTouchstart" to fun(){
                    touching.value = true
                }
                , "onTouchend" to fun(){
                    touching.value = false
                }
                , "onScroll" to ::handleScroll, "refresher-enabled" to _ctx.refresherEnabled, "refresher-default-style" to "none", "refresher-triggered" to loading.value, "onRefresherpulling" to ::handlePulling, "onRefresherrefresh" to ::handleRefresh, "onRefresherrestore" to ::handleRestore, "lower-threshold" to 30, "onScrolltolower" to ::handleLoadMore, "style" to _nS(_uM("flex" to "1"))), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(_ctx.list, fun(item, index, __index, _cached): Any {
                        // Each row is keyed by its index, and its element id is built from the
                        // first text entry's id so that scrollToMsg can target it.
                        return _cE("view", _uM("key" to index, "id" to ("msg-item-" + item.text[0].id)), _uA(
                            if (item.text[0]?.segmentStart == true) {
                                _cE("view", _uM("key" to 0, "class" to "time-segment flex justify-center items-center w-full mb--bracket-start-20rpx-bracket-end-"), _uA(
                                    _cE("text", _uM("class" to _nC(_uA(
                                        "time-text",
                                        _uM("dark-colon-text-surface-50" to unref(isDark))
                                    ))), _tD(formatTime(item.text[0]?.sendTime ?: "")), 3)
                                ))
                            } else {
                                _cC("v-if", true)
                            }
                            ,
                            _cV(_component_chat_talk_item, _uM("item" to item, "disabled-popover" to _ctx.disabledPopover, "disabled-avatar-click" to _ctx.disabledAvatarClick, "onQuote" to ::quote), null, 8, _uA(
                                "item",
                                "disabled-popover",
                                "disabled-avatar-click"
                            ))
                        ), 8, _uA(
                            "id"
                        ))
                    }
                    ), 128),
                    _cE("view", _uM("style" to _nS(_uM("height" to "20rpx")), "id" to "last-msg"), null, 4),
                    if (isTrue(pullUpLoading.value)) {
                        _cE("view", _uM("key" to 0), _uA(
                            _cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
                                var className = "flex justify-center items-center w-full mb--bracket-start-18rpx-bracket-end-"
                            }, "color" to "#9e9e9e"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    " 加载中... "
                                )
                            }
                            ), "_" to 1))
                        ))
                    } else {
                        _cC("v-if", true)
                    }
                    ,
                    _cV(_component_chat_refresh_box, _uM("slot" to "refresher", "state" to refreshState.value), null, 8, _uA(
                        "state"
                    ))
                ), 44, _uA(
                    "scrollWithAnimation",
                    "scroll-into-view",
                    "onTouchstart",
                    "onTouchend",
                    "refresher-enabled",
                    "refresher-triggered"
                ))
            }
        }
        /**
         * Built once on first access by normalizing styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("time-text" to _pS(_uM("fontSize" to 10, "color" to "#9e9e9e", "textAlign" to "center")))
            }
        var inheritAttrs: Boolean = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * These are the three events that setup emits.
         */
        var emits: Map<String, Any?> = _uM("quote" to null, "refresh" to null, "loadmore" to null)
        /**
         * The list default is a factory, so each instance without a list gets its own empty array.
         */
        var props = _nP(_uM("list" to _uM("type" to "Array", "default" to fun(): UTSArray<ChatItem> {
            return UTSArray<ChatItem>()
        }
        ), "disabledPopover" to _uM("type" to "Boolean", "default" to false), "refresherEnabled" to _uM("type" to "Boolean", "default" to true), "doing" to _uM("type" to "Boolean", "default" to false), "disabledAvatarClick" to _uM("type" to "Boolean", "default" to false)))
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "list",
            "disabledPopover",
            "refresherEnabled",
            "doing",
            "disabledAvatarClick"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
