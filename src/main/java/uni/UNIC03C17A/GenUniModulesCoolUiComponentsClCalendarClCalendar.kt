/*
 * Shows one month as a fixed 6×7 grid of DateCell that calculateDateMatrix builds from currentYear
 * and currentMonth, taking each cell's flags from selectedDates and the dateConfig prop. setup
 * wraps every gen_ function in an object that holds its shared refs and receives the other
 * functions as bound invoke references. It builds the grid once before the first render and
 * rebuilds it whenever modelValue or dateConfig changes. A tap, whether on a cell's own click or
 * located by position through onTap, goes to selectDateCell, which makes that day the only
 * selection, rebuilds and re-measures the grid, and emits update:modelValue and change. The header
 * arrows move one month at a time through shift and onYearMonthChange, which emit changeYearMonth.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import java.time.LocalDate
import kotlin.reflect.KFunction

/** A day of the calendar's 6×7 grid (weeks start on Sunday). */
open class DateCell(
    open var date: String,
    open var day: Number,
    open var isOtherMonth: Boolean,
    open var isToday: Boolean,
    open var isSelected: Boolean,
    open var isRange: Boolean,
    open var isDisabled: Boolean,
    open var color: String? = null
) : UTSObject()

/**
 * Receives the pt prop after JSON.convert; only className is read, and it is added to the root
 * view's classes.
 */
open class ClCalendarPassThrough(open var className: String? = null) : UTSObject()

/**
 * A month of days: a tap selects a day (not a disabled one, nor one of another month), ‹ and ›
 * change the month. The grid is measured by renderCalendar; the cells are text, coloured per state.
 */
open class GenUniModulesCoolUiComponentsClCalendarClCalendar : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Matched against cells by plain string equality with LocalDate.toString(), so only a
     * zero-padded YYYY-MM-DD value marks a cell as selected; null or an empty string means no
     * selection.
     */
    open var modelValue: String? by `$props`
    /**
     * Entries match cells by their exact date string: disabled == true blocks selecting that day,
     * and color tints its text when no other state takes precedence.
     */
    open var dateConfig: UTSArray<ClCalendarDateConfig> by `$props`
    open var showOtherMonth: Boolean by `$props`
    open var textTodayColor: String by `$props`
    open var textSelectedColor: String by `$props`
    /**
     * Serves both as the height of every rendered cell and as the row height that onTap divides
     * by, so the two must stay the same value.
     */
    open var cellHeight: Number by `$props`
    open var pt: Any? by `$props`
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * Exact string match, so the stored value must use the same format as the cells' ISO
         * dates.
         */
        fun gen_isDateSelected_fn(props: GenUniModulesCoolUiComponentsClCalendarClCalendar, selectedDates: Ref<UTSArray<String>>, date: String): Boolean = selectedDates.value.includes(date)
        fun gen_isDateInRange_fn(props: GenUniModulesCoolUiComponentsClCalendarClCalendar, selectedDates: Ref<UTSArray<String>>, date: String): Boolean {
            val s = selectedDates.value
            // Applies only when exactly two dates are selected, in either order, and excludes both
            // endpoints. Plain string comparison orders zero-padded ISO dates chronologically, so
            // no parsing is needed.
            return s.length == 2 && date > minOf(s[0], s[1]) && date < maxOf(s[0], s[1])
        }
        /**
         * A day is disabled if any dateConfig entry with the same date has disabled set to true;
         * entries without the flag do not count.
         */
        fun gen_isDateDisabled_fn(props: GenUniModulesCoolUiComponentsClCalendarClCalendar, date: String): Boolean = props.dateConfig.some { it.date == date && it.disabled == true }
        fun gen_calculateDateMatrix_fn(currentYear: Ref<Number>, currentMonth: Ref<Number>, dateMatrix: Ref<UTSArray<UTSArray<DateCell>>>, props: GenUniModulesCoolUiComponentsClCalendarClCalendar, isDateSelected: KFunction<Boolean>, isDateInRange: KFunction<Boolean>, isDateDisabled: KFunction<Boolean>) {
            val first = LocalDate.of(currentYear.value.toInt(), currentMonth.value.toInt(), 1)
            // dayOfWeek runs from Monday = 1 to Sunday = 7, and % 7 turns Sunday into 0, so the
            // grid starts on the Sunday on or before the 1st. For example, a month that begins on
            // a Wednesday (3) starts the grid three days earlier, while one that begins on a
            // Sunday starts on the 1st itself.
            val start = first.minusDays((first.dayOfWeek.value % 7).toLong())
            // Compared by string with each cell's LocalDate.toString(), so this format must
            // produce the same YYYY-MM-DD text for isToday to match.
            val today = dayUts().format("YYYY-MM-DD")
            // The grid always holds 42 days, so the leading and trailing days come from the
            // neighbouring months and are flagged isOtherMonth by their month number.
            dateMatrix.value = UTSArray((0 until 6).map { r ->
                UTSArray((0 until 7).map { c ->
                    val d = start.plusDays((r * 7 + c).toLong())
                    val s = d.toString()
                    // The casts call the bound invoke references that setup passes in, so each
                    // check takes only the date. The color comes from the first dateConfig entry
                    // with that date, or null.
                    DateCell(s, d.dayOfMonth, d.monthValue != first.monthValue, s == today, (isDateSelected as (String) -> Boolean)(s), (isDateInRange as (String) -> Boolean)(s), (isDateDisabled as (String) -> Boolean)(s), props.dateConfig.find { it.date == s }?.color)
                })
            })
        }
        /**
         * Falls back to a 375-wide, zero-height rect while the template ref has not yet bound the
         * view; the nullable cast is needed because viewRef is typed non-null but starts as null.
         */
        fun gen_getViewRect_fn(viewRef: Ref<UniElement>): UTSPromise<DOMRect> = (viewRef.value as UniElement?)?.getBoundingClientRectAsync() ?: UTSPromise.resolve(DOMRect(0, 0, 375, 0))
        // Measures the grid: each of the 7 columns gets an equal share of its width.
        fun gen_renderCalendar_fn(viewRef: Ref<UniElement>, getViewRect: KFunction<UTSPromise<DOMRect>>, cellWidth: Ref<Number>, dateMatrix: Ref<UTSArray<UTSArray<DateCell>>>, cellHeight: ComputedRef<Number>, cellGap: ComputedRef<Number>, bgSelectedColor: ComputedRef<String>, bgRangeColor: ComputedRef<String>, getCellTextColor: KFunction<String>, fontSize: ComputedRef<Number>): UTSPromise<Unit> {
            // The width arrives asynchronously, so cellWidth stays at its previous value (0 before
            // the first measurement) until this promise settles, and onTap relies on it.
            return wrapUTSPromise(suspend {
                val rect = await((getViewRect as () -> UTSPromise<DOMRect>)())
                // Example: a 350px-wide view with cellGap fixed at 0 gives (350 - 0) / 7 = 50px
                // per column.
                cellWidth.value = (rect.width.toDouble() - cellGap.value.toDouble() * 6) / 7
            })
        }
        fun gen_getCellBgColor_fn(bgSelectedColor: ComputedRef<String>, bgRangeColor: ComputedRef<String>, cell: DateCell): String =
            if (cell.isSelected) bgSelectedColor.value else if (cell.isRange) bgRangeColor.value else "transparent"
        /**
         * States are checked in this order, so the first that holds wins: a disabled day that is
         * also today shows the disabled colour, and a dateConfig colour appears only on a plain
         * day of the shown month.
         */
        fun gen_getCellTextColor_fn(textSelectedColor: ComputedRef<String>, color: ComputedRef<String>, textDisabledColor: ComputedRef<String>, textTodayColor: ComputedRef<String>, textColor: ComputedRef<String>, textOtherMonthColor: ComputedRef<String>, cell: DateCell): String = when {
            cell.isSelected -> textSelectedColor.value
            cell.isRange -> color.value
            cell.isDisabled -> textDisabledColor.value
            cell.isToday -> textTodayColor.value
            cell.isOtherMonth -> textOtherMonthColor.value
            else -> cell.color ?: textColor.value
        }
        fun gen_selectDateCell_fn(props: GenUniModulesCoolUiComponentsClCalendarClCalendar, selectedDates: Ref<UTSArray<String>>, calculateDateMatrix: KFunction<Unit>, renderCalendar: KFunction<UTSPromise<Unit>>, instance: ComponentInternalInstance, dateCell: DateCell) {
            // Visible days of the neighbouring months can still be selected when showOtherMonth is
            // true; the grid nevertheless stays on currentMonth.
            if (dateCell.isDisabled || (dateCell.isOtherMonth && !props.showOtherMonth)) return
            // Replaces the selection rather than adding to it, so at most one date is ever
            // selected here.
            selectedDates.value = _uA(dateCell.date)
            (calculateDateMatrix as () -> Unit)()
            (renderCalendar as () -> UTSPromise<Unit>)()
            instance.emit("update:modelValue", dateCell.date)
            // Sends a new array, so listeners cannot change selectedDates through it.
            instance.emit("change", UTSArray(selectedDates.value))
        }
        // The cell under the tap, by its position in the measured grid.
        fun gen_onTap_fn(getViewRect: KFunction<UTSPromise<DOMRect>>, cellWidth: Ref<Number>, cellHeight: ComputedRef<Number>, dateMatrix: Ref<UTSArray<UTSArray<DateCell>>>, selectDateCell: KFunction<Unit>, event: UniPointerEvent): UTSPromise<Unit> {
            return wrapUTSPromise(suspend {
                val rect = await((getViewRect as () -> UTSPromise<DOMRect>)())
                // Division truncates toward zero. For example, with cellWidth 50, a tap 120px
                // right of the grid's left edge lands in column 2.
                val col = ((event.clientX.toDouble() - rect.left.toDouble()) / cellWidth.value.toDouble()).toInt()
                val row = ((event.clientY.toDouble() - rect.top.toDouble()) / cellHeight.value.toDouble()).toInt()
                // getOrNull ignores taps below the sixth row or beyond the seventh column; with
                // cellWidth still 0 a positive offset gives Infinity, which toInt turns into
                // Int.MAX_VALUE, so the tap misses.
                val cell = dateMatrix.value.getOrNull(row)?.getOrNull(col)
                if (cell != null) (selectDateCell as (DateCell) -> Unit)(cell)
            })
        }
        // p = [year, month]; the new month is emitted as "YYYY-MM".
        fun gen_onYearMonthChange_fn(currentYear: Ref<Number>, currentMonth: Ref<Number>, calculateDateMatrix: KFunction<Unit>, renderCalendar: KFunction<UTSPromise<Unit>>, ins: ComponentInternalInstance, p: UTSArray<Number>) {
            currentYear.value = p[0]
            currentMonth.value = p[1]
            (calculateDateMatrix as () -> Unit)()
            (renderCalendar as () -> UTSPromise<Unit>)()
            // The month is zero-padded. For example, p = [y, 3] emits "y-03", matching the header
            // title's format.
            ins.emit("changeYearMonth", "${p[0]}-" + p[1].toString().padStart(2, '0'))
        }
        private fun shift(currentYear: Ref<Number>, currentMonth: Ref<Number>, calculateDateMatrix: KFunction<Unit>, renderCalendar: KFunction<UTSPromise<Unit>>, ins: ComponentInternalInstance, by: Long) {
            // plusMonths carries across years, so going one month past December lands on January
            // of the next year and going back from January lands on December of the previous one.
            val d = LocalDate.of(currentYear.value.toInt(), currentMonth.value.toInt(), 1).plusMonths(by)
            gen_onYearMonthChange_fn(currentYear, currentMonth, calculateDateMatrix, renderCalendar, ins, _uA(d.year, d.monthValue))
        }
        fun gen_gotoPrevMonth_fn(currentYear: Ref<Number>, currentMonth: Ref<Number>, calculateDateMatrix: KFunction<Unit>, renderCalendar: KFunction<UTSPromise<Unit>>, ins: ComponentInternalInstance) = shift(currentYear, currentMonth, calculateDateMatrix, renderCalendar, ins, -1)
        fun gen_gotoNextMonth_fn(currentYear: Ref<Number>, currentMonth: Ref<Number>, calculateDateMatrix: KFunction<Unit>, renderCalendar: KFunction<UTSPromise<Unit>>, ins: ComponentInternalInstance) = shift(currentYear, currentMonth, calculateDateMatrix, renderCalendar, ins, 1)

        var setup: (GenUniModulesCoolUiComponentsClCalendarClCalendar) -> Any? = fun(p): Any? {
            val __ins = getCurrentInstance()!!
            // An empty modelValue becomes null before it reaches dayUts; a non-empty one sets the
            // month shown first.
            val start = dayUts(p.modelValue?.ifEmpty { null })
            val currentYear = ref<Number>(start.time.year)
            val currentMonth = ref<Number>(start.time.monthValue)
            val selectedDates = ref(if (p.modelValue.isNullOrEmpty()) _uA() else _uA(p.modelValue!!))
            val dateMatrix = ref(_uA<UTSArray<DateCell>>())
            // The cast lets the ref hold null until the template's "ref" binds the grid view.
            val viewRef = ref<UniElement?>(null) as Ref<UniElement>
            val cellWidth = ref<Number>(0)
            // Only cellHeight, textSelectedColor and textTodayColor follow props; the gap, font
            // size and the remaining colours are fixed values.
            val cellHeight = computed<Number> { p.cellHeight }
            val cellGap = computed<Number> { 0 }
            val fontSize = computed<Number> { 14 }
            val color = computed { "#14b8a6" }
            val bgSelectedColor = computed { "#e6fafb" }
            val bgRangeColor = computed { "#f0fdfa" }
            val textSelectedColor = computed { p.textSelectedColor }
            val textTodayColor = computed { p.textTodayColor }
            val textDisabledColor = computed { "#c0c4cc" }
            val textOtherMonthColor = computed { "#cccccc" }
            val textColor = computed { "#333333" }
            // A null pt becomes an empty object before conversion, so pt.value is never null and
            // className is simply null.
            val pt = computed { JSON.convert(p.pt ?: _uO(), ClCalendarPassThroughTypeToken().type) as ClCalendarPassThrough }
            val isDateSelected = IsDateSelectedRef(p, selectedDates)
            val isDateInRange = IsDateInRangeRef(p, selectedDates)
            val isDateDisabled = IsDateDisabledRef(p)
            // Each wrapper is built after the functions it receives, and bound invoke references
            // let later functions call earlier ones without passing their refs again.
            val calculateDateMatrix = CalculateDateMatrixRef(currentYear, currentMonth, dateMatrix, p, isDateSelected::invoke, isDateInRange::invoke, isDateDisabled::invoke)
            val getViewRect = GetViewRectRef(viewRef)
            val getCellBgColor = GetCellBgColorRef(bgSelectedColor, bgRangeColor)
            val getCellTextColor = GetCellTextColorRef(textSelectedColor, color, textDisabledColor, textTodayColor, textColor, textOtherMonthColor)
            val renderCalendar = RenderCalendarRef(viewRef, getViewRect::invoke, cellWidth, dateMatrix, cellHeight, cellGap, bgSelectedColor, bgRangeColor, getCellTextColor::invoke, fontSize)
            val selectDateCell = SelectDateCellRef(p, selectedDates, calculateDateMatrix::invoke, renderCalendar::invoke, __ins)
            val onTap = OnTapRef(getViewRect::invoke, cellWidth, cellHeight, dateMatrix, selectDateCell::invoke)
            val gotoPrevMonth = GotoPrevMonthRef(currentYear, currentMonth, calculateDateMatrix::invoke, renderCalendar::invoke, __ins)
            val gotoNextMonth = GotoNextMonthRef(currentYear, currentMonth, calculateDateMatrix::invoke, renderCalendar::invoke, __ins)
            // The grid is filled before the first render; measuring waits for onMounted because it
            // needs the bound element.
            calculateDateMatrix()
            // A new modelValue resets the selection and the flags but does not move currentYear or
            // currentMonth, so the shown month stays put.
            watch(computed { p.modelValue ?: "" }, fun() {
                selectedDates.value = if (p.modelValue.isNullOrEmpty()) _uA() else _uA(p.modelValue!!)
                calculateDateMatrix()
            })
            watch(computed { p.dateConfig }, fun() { calculateDateMatrix() })
            onMounted(fun() { renderCalendar() })
            return fun(): Any? {
                // For example, year y and month 3 give the title "y-03".
                val title = "${currentYear.value}-" + currentMonth.value.toString().padStart(2, '0')
                return _cE("view", _uM("class" to clCls("cl-calendar", pt.value.className)), _uA(
                    _cE("view", _uM("class" to "cl-calendar__header"), _uA(
                        _cE("text", _uM("class" to "cl-calendar__prev", "onClick" to gotoPrevMonth), "‹"),
                        _cE("text", _uM("class" to "cl-calendar__title"), title),
                        _cE("text", _uM("class" to "cl-calendar__next", "onClick" to gotoNextMonth), "›")
                    )),
                    _cE("view", _uM("class" to "cl-calendar__weeks"), _uA("日", "一", "二", "三", "四", "五", "六").map { w -> _cE("text", _uM("class" to "cl-calendar__week"), t(w)) }),
                    _cE("view", _uM("class" to "cl-calendar__view", "ref" to viewRef, "onTap" to onTap), dateMatrix.value.map { row ->
                        _cE("view", _uM("class" to "cl-calendar__view-row"), row.map { cell ->
                            // A hidden day of another month is a blank cell; a tap there falls to the grid's onTap.
                            if (cell.isOtherMonth && !p.showOtherMonth) _cE("text", _uM("class" to "cl-calendar__view-cell is-other-month", "style" to _uM("height" to clUnit(p.cellHeight))))
                            else _cE("text", _uM("class" to clCls("cl-calendar__view-cell", if (cell.isSelected) "is-selected" else null, if (cell.isToday) "is-today" else null, if (cell.isDisabled) "is-disabled" else null, if (cell.isOtherMonth) "is-other-month" else null),
                                "style" to _uM("height" to clUnit(p.cellHeight), "color" to getCellTextColor(cell), "backgroundColor" to getCellBgColor(cell)),
                                "onClick" to withModifiers(fun() { selectDateCell(cell) }, _uA("stop"))), cell.day.toString())
                        })
                    })
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null, "change" to null, "changeYearMonth" to null)
        /**
         * dateConfig's default is a factory, so each instance gets its own empty array; cellHeight
         * defaults to 60.
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "String", "default" to null), "dateConfig" to _uM("type" to "Array", "default" to fun(): UTSArray<ClCalendarDateConfig> { return _uA() }), "showOtherMonth" to _uM("type" to "Boolean", "default" to true), "textTodayColor" to _uM("type" to "String", "default" to "#14b8a6"), "textSelectedColor" to _uM("type" to "String", "default" to "#14b8a6"), "cellHeight" to _uM("type" to "Number", "default" to 60), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("showOtherMonth")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
