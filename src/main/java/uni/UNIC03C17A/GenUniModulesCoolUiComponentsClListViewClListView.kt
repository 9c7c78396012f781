/*
 * Turns a flat array of items into the rows of a native list-view. Items are grouped by their
 * index field, each non-empty index gets a header row, and item rows are drawn by the item slot. A
 * computed rebuilds the rows from data. Pull-to-refresh sets an internal refreshing flag and emits
 * pull, and the parent must call the exposed stopRefresh to clear it. The default and bottom slots
 * follow the rows as extra list items.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*

/** What the item slot gets: the row's place in the list, its item and the item's value. */
open class GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem(
    open var item: ClListViewVirtualItem,
    open var data: ClListViewItem,
    open var value: Any?,
    open var index: Number
) : SlotData()

/**
 * A scrolling list of items, each drawn by the item slot. Items carrying an index are grouped under
 * a header per index. Pulling down emits pull (until stopRefresh), reaching the end emits bottom.
 * virtual is accepted; every row is rendered.
 */
open class GenUniModulesCoolUiComponentsClListViewClListView : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var data: UTSArray<ClListViewItem> by `$props`
    open var virtual: Boolean by `$props`
    open var refresherEnabled: Boolean by `$props`
    open var pt: Any? by `$props`
    // Read from $exposed on each access, so it works only after setup has run.
    @Suppress("UNCHECKED_CAST")
    open val stopRefresh: () -> Unit get() = `$exposed`["stopRefresh"] as () -> Unit
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClListViewClListView, SetupContext) -> Any? = fun(p, ctx): Any? {
            val __ins = getCurrentInstance()!!
            // Bound to refresher-triggered: true from a pull until stopRefresh, false otherwise.
            val refreshing = ref(false)
            ctx.expose(_uM("stopRefresh" to fun() { refreshing.value = false }))
            // Headers and rows in display order, with their offsets (a row counts 50px, a header 30px).
            val rows = computed(fun(): UTSArray<ClListViewVirtualItem> {
                val groups = _uA<ClListViewGroup>()
                for (it in p.data) {
                    // A null index is treated as "", meaning no group.
                    val k = it.index ?: ""
                    // An item with no index never joins a group: it starts its own one-item group
                    // with no header and keeps its place. An indexed item joins the first group
                    // with its index, so for A("x"), B(none), C("x") the groups are x:[A, C] then
                    // "":[B].
                    val g = if (k == "") null else groups.find { g -> g.index == k }
                    if (g != null) g.children.push(it) else groups.push(ClListViewGroup(k, _uA(it)))
                }
                val out = _uA<ClListViewVirtualItem>()
                // Running offset: each row records the top it starts at, then adds its height.
                var top = 0
                fun add(type: String, d: ClListViewItem, h: Int) {
                    // The key is the type plus the row's position, taken before the push, so the
                    // position equals its place in out. For the example: header-0 at 0, item-1 at
                    // 30, item-2 at 80, item-3 at 130.
                    out.push(ClListViewVirtualItem("$type-${out.length}", type, out.length, top, h, d))
                    top += h
                }
                for (g in groups) {
                    // The header's item carries the group index as both label and index.
                    if (g.index != "") add("header", ClListViewItem(label = g.index, index = g.index), 30)
                    for (it in g.children) add("item", it, 50)
                }
                return out
            })
            // Each row becomes a list-item keyed by its row key, with class cl-list-view__header
            // or cl-list-view__item. Item rows give the slot their row position, which counts
            // headers, so C above gets 2. Without an item slot the row falls back to the item's
            // label text.
            return fun(): Any? {
                return _cE("view", _uM("class" to clCls("cl-list-view", clPt(p.pt, "className"))), _uA(
                    _cE("list-view", _uM("class" to clCls("cl-list-view__list", clPt(p.pt, "list", "className")), "refresher-enabled" to p.refresherEnabled, "refresher-triggered" to refreshing.value,
                        "onRefresherrefresh" to fun() {
                            // Set before emitting, so the refresher stays shown until the parent
                            // calls stopRefresh.
                            refreshing.value = true
                            __ins.emit("pull")
                        },
                        "onScrolltolower" to fun() { __ins.emit("bottom") }), _uA(
                        _cE(Fragment, null, rows.value.map { r ->
                            _cE("list-item", _uM("key" to r.key, "class" to "cl-list-view__" + r.type), _uA(
                                if (r.type == "header") _cE("text", _uM("class" to "cl-list-view__index"), r.data.label)
                                else renderSlot(p.`$slots`, "item", GenUniModulesCoolUiComponentsClListViewClListViewSlotDataItem(r, r.data, r.data.value, r.index), fun(): Any? { return _cE("text", null, r.data.label ?: "") })
                            ))
                        }),
                        _cE("list-item", _uM("key" to "default"), _uA(renderSlot(p.`$slots`, "default"))),
                        _cE("list-item", _uM("key" to "bottom"), _uA(renderSlot(p.`$slots`, "bottom")))
                    ))
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("pull" to null, "bottom" to null)
        /**
         * data defaults to a new empty array from a factory, so instances share no default array.
         * virtual defaults to true and refresherEnabled to false.
         */
        var props = _nP(_uM("data" to _uM("type" to "Array", "default" to fun(): UTSArray<ClListViewItem> { return _uA() }), "virtual" to _uM("type" to "Boolean", "default" to true), "refresherEnabled" to _uM("type" to "Boolean", "default" to false), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("virtual", "refresherEnabled")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
