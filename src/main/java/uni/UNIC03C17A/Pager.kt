package uni.UNIC03C17A

import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

/**
 * A paged list: fetch loads the page its params ask for and hands the result, {list, pagination:
 * {page, size, total}}, to render. Page 1 (or no page) replaces the list, a later page appends.
 */
open class Pager(val fetch: (params: UTSJSONObject, pager: Pager) -> UTSPromise<Unit>) {
    var page: Number = 1
    var total: Number = 0
    val list = ref(UTSArray<Any?>())
    val listView = computed(fun(): UTSArray<ClListViewItem> {
        return list.value.map(fun(row): ClListViewItem {
            return ClListViewItem(value = row)
        })
    })
    val loading = ref(false)
    @Suppress("UNCHECKED_CAST")
    val render = fun(data: UTSJSONObject) {
        val rows = data["list"] as UTSArray<Any?>
        val pagination = data["pagination"] as UTSJSONObject?
        page = pagination?.getNumber("page") ?: 1
        total = pagination?.getNumber("total") ?: rows.length
        list.value = if (page.toInt() > 1) list.value.concat(rows) else rows
        loading.value = false
    }
    val refresh = fun(params: UTSJSONObject): UTSPromise<Unit> {
        loading.value = true
        return wrapUTSPromise(suspend {
            try {
                await(fetch(params, this))
            } finally {
                loading.value = false
            }
        })
    }
    val loadMore = fun() {
        if (!loading.value && list.value.length < total.toInt()) refresh(_uO("page" to page.toInt() + 1))
    }
}
fun usePager(fetch: (params: UTSJSONObject, pager: Pager) -> UTSPromise<Unit>): Pager {
    return Pager(fetch)
}
