/*
 * Chat search bar that renders a nav row with a text input and a cancel link. While the input is
 * empty and focused it shows a date button that opens a calendar; otherwise it renders the default
 * slot. Text searches emit "change" with a SearchChangeEvent. Picking a date does not emit; it
 * navigates to /pages/chat/index with the date as a query. The refs created in setup are shared by
 * the handlers and the render function, and onShow resets them through handleFocus.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared.*
import io.dcloud.uts.*
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise

open class GenPagesChatComponentsSearch : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Exposed through component data; data() seeds it from the package-level t.
     */
    open var t: Any by `$data`
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }
    companion object {
        /**
         * Runs once per instance. It creates the refs, computed and handlers, then returns the
         * render function, which closes over them.
         */
        var setup: (__props: GenPagesChatComponentsSearch) -> Any? = fun(__props: GenPagesChatComponentsSearch): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesChatComponentsSearch
            val _cache = __ins.renderCache
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // 本地状态
            val searchText = ref("")
            // 是否显示日历
            val showCalendar = ref(false)
            // 是否显示查询日历的button
            val showCalendarBtn = ref(false)
            // 日期
            val date = ref("")
            // 日期标签
            val dateLabel = computed(fun(): String {
                // An empty date falls back to the fixed label, so the button text shows the picked
                // date only after a selection.
                return if (date.value.length > 0) {
                    date.value
                } else {
                    "日期"
                }
            }
            )
            // 日期配置
            val dateConfig = ref(UTSArray<ClCalendarDateConfig>())
            // 事件处理函数
            // 统一的搜索处理逻辑
            val emitChange = fun() {
                // A selected date takes priority: the search text is ignored and the page routes
                // instead of emitting, so listeners get no "change" in that case.
                if (date.value.length > 0) {
                    // The query object copies date.value at call time, so later changes to the ref
                    // do not alter the pushed route.
                    getRouter().push(PushOptions(url = "/pages/chat/index", query = object : UTSJSONObject() {
                        var date = date.value
                    }))
                } else {
                    emit("change", SearchChangeEvent(searchText.value))
                }
            }
            // 查询没有匹配记录的日期，并在日历中将其禁用
            val handleSearchNonexistent = fun(date: String): UTSPromise<Unit> {
                return wrapUTSPromise(suspend {
                    // The current searchText value is sent with the month, so the disabled days
                    // depend on the typed query. The response is used as an array of date strings.
                    val res = await(request(RequestOptions__1(url = "/api/private/message/nonexistent", method = "POST", data = NonexistentSearchRequest(searchText, date))))
                    // A null response leaves dateConfig as it was, so the previous month's
                    // disabled days stay in place.
                    if (res != null) {
                        // Each string becomes a NonexistentDateItem with disabled set to true and
                        // is round-tripped through JSON into a ClCalendarDateConfig. Entries that
                        // parse to null are dropped.
                        dateConfig.value = (res as UTSArray<String>).map(fun(item: String): ClCalendarDateConfig? {
                            return JSON.parse<ClCalendarDateConfig>(NonexistentDateItem(date = item).toJSONObject().toJSONString())
                        }
                        ).filter(fun(item: ClCalendarDateConfig?): Boolean {
                            return item != null
                        }
                        ) as UTSArray<ClCalendarDateConfig>
                    }
                }
                )
            }
            // 日历选择事件处理函数
            val onChange = fun(array: UTSArray<String>) {
                // Only the first selected value is used. The calendar and the date button are both
                // hidden before emitChange routes to the chat page.
                val item = array[0]
                date.value = item
                showCalendar.value = false
                showCalendarBtn.value = false
                // 执行搜索
                emitChange()
            }
            // 处理取消操作
            val handleCancel = fun() {
                // Clearing the text with no date set emits "change" with an empty string, so the
                // parent can drop its filtered results.
                searchText.value = ""
                emitChange()
            }
            // 处理聚焦事件
            val handleFocus = fun() {
                // Runs on input focus and on every onShow. It reveals the date button and wipes
                // both text and date, then emits an empty search so listeners reset.
                showCalendarBtn.value = true
                searchText.value = ""
                date.value = ""
                emitChange()
            }
            // 处理确认事件
            val handleConfirm = fun() {
                emitChange()
            }
            // 处理输入事件
            val handleInput = fun() {
                // Each input schedules its own timer, and the check reads the text as it is 300 ms
                // later. Quick typing can therefore fire several emits, and a field emptied by
                // then emits nothing.
                setTimeout(fun(){
                    if (searchText.value.length > 0) {
                        emitChange()
                    }
                }
                , 300)
            }
            // 处理显示日历
            val handleShowCalendar = fun() {
                // Every click refetches disabled days for the current month, including the click
                // that hides the calendar.
                showCalendar.value = !showCalendar.value
                val currentDate = dayUts(Date()).format("YYYY-MM")
                handleSearchNonexistent(currentDate)
            }
            // Reset on page show; because handleFocus also emits, the parent receives an empty
            // "change" each time the page appears.
            onShow(fun(){
                handleFocus()
            }
            )
            return fun(): Any? {
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_cl_icon = resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass)
                val _component_cl_calendar = resolveEasyComponent("cl-calendar", GenUniModulesCoolUiComponentsClCalendarClCalendarClass)
                val _component_box = resolveEasyComponent("m-box", GenComponentsBoxIndexClass)
                // The back button shows only while the text is empty. Patch flag 8 marks the
                // listed props as the dynamic ones to diff.
                return _cE(Fragment, null, _uA(_cV(_component_profile_nav, _uM("show-back" to (unref(searchText).length == 0), "prepend-relative" to ""), _uM("default" to withSlotCtx(fun (): UTSArray<Any?> {
                    return _uA<Any?>(
                        _cE("view", _uM("class" to "w-full flex flex-row items-center"), _uA<VNode?>(
                            _cV(_component_cl_input, _uM("modelValue" to unref(searchText), "onUpdate:modelValue" to fun(`$event`: String){
                                trySetRefValue(searchText, `$event`)
                            }
                            , "placeholder" to unref(t)("搜索聊天记录"), "border" to false, "autofocus" to true, "pt" to object : UTSJSONObject() {
                                var className = "flex-1 mx-3"
                            }
                            , "confirm-type" to "search", "onFocus" to handleFocus, "onInput" to handleInput, "onConfirm" to handleConfirm), _uM("append" to withSlotCtx(fun (): UTSArray<Any?> {
                                return _uA<Any?>(
                                    _cV(_component_cl_button, _uM("size" to "small", "text" to "", "icon" to "search-line", "pt" to GenPagesChatComponentsSearchSuffixStyle()))
                                )
                            }
                            ), "_" to 1), 8, _uA(
                                "modelValue",
                                "placeholder"
                            )),
                            if (isTrue(unref(searchText))) {
                                _cV(_component_cl_text, _uM("key" to 0, "pt" to object : UTSJSONObject() {
                                    var className = "mr-3"
                                }
                                , "onClick" to handleCancel), _uM("default" to withSlotCtx(fun (): UTSArray<Any?> {
                                    return _uA<Any?>(
                                        _tD(unref(t)("取消"))
                                    )
                                }
                                ), "_" to 1))
                            } else {
                                _cC("v-if", true)
                            }
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "show-back"
                )), if (isTrue(unref(showCalendarBtn) && unref(searchText).length == 0)) {
                    _cE(Fragment, _uM("key" to 0), _uA(
                        _cE("view", _uM("class" to "p-3 flex flex-col items-center"), _uA(
                            _cV(_component_cl_text, _uM("pt" to object : UTSJSONObject() {
                                var className = "text-sm text-surface-500 mb-2 mt-5"
                            }), _uM("default" to withSlotCtx(fun (): UTSArray<Any?> {
                                return _uA<Any?>(
                                    _tD(unref(t)("按以下条件查找"))
                                )
                            }
                            ), "_" to 1)),
                            _cE("view", _uM("class" to "rounded-btn", "onClick" to handleShowCalendar), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "btn-text",
                                    _uM("dark-colon-text-surface-50" to unref(isDark))
                                ))), _tD(unref(dateLabel)), 3),
                                _cV(_component_cl_icon, _uM("name" to "arrow-down-s-fill", "color" to "white"))
                            ))
                        )),
                        if (isTrue(unref(showCalendar))) {
                            _cV(_component_box, _uM("key" to 0, "class" to "m-5"), _uM("default" to withSlotCtx(fun (): UTSArray<Any?> {
                                return _uA(
                                    _cV(_component_cl_calendar, _uM("modelValue" to unref(date), "onUpdate:modelValue" to fun(`$event`: String){
                                        trySetRefValue(date, `$event`)
                                    }
                                    , "onChange" to onChange, "show-other-month" to false, "date-config" to unref(dateConfig), "textTodayColor" to "#fff", "textSelectedColor" to "#20D2D9", "cell-height" to 50, "pt" to object : UTSJSONObject() {
                                        var className = "p-2"
                                    }
                                    , "onChangeYearMonth" to handleSearchNonexistent), null, 8, _uA(
                                        "modelValue",
                                        "date-config"
                                    ))
                                )
                            }), "_" to 1))
                        } else {
                            _cC("v-if", true)
                        }
                    ), 64)
                } else {
                    renderSlot(_ctx.`$slots`, "default", _uM("key" to 1))
                }), 64)
            }
        }
        /**
         * Normalized once on first access from the raw map below.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The calendar cell height override and relative are forced with "!"; rounded-btn
                // draws the pill-shaped date button and btn-text its white label.
                return _uM("cl-calendar__view-cell" to _pS(_uM("!height" to "auto")), "relative" to _pS(_uM("!position" to "relative")), "rounded-btn" to _pS(_uM("height" to "63rpx", "minWidth" to "130rpx", "borderTopLeftRadius" to "999rpx", "borderTopRightRadius" to "999rpx", "borderBottomRightRadius" to "999rpx", "borderBottomLeftRadius" to "999rpx", "backgroundColor" to "#34d1d7", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "justifyContent" to "center", "paddingLeft" to "24rpx", "paddingRight" to "24rpx", "overflow" to "hidden")), "btn-text" to _pS(_uM("color" to "#FFFFFF", "fontSize" to "28rpx")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * "change" is the only declared event; routing by date happens directly, not through an
         * emit.
         */
        var emits = _uM<String, Any?>("change" to null)
        var props = _nP(_uM<String, UTSJSONObject>())
        var propsNeedCastKeys = UTSArray<String>()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
