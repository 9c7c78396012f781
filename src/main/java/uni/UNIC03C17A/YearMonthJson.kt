/*
 * Builds a JSON object whose year and month are copied from their refs once, at construction, so
 * later ref changes do not reach it.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class YearMonthJson(year: Ref<Number>, month: Ref<Number>): UTSJSONObject() {
    var year: Number = year.value;
    var month: Number = month.value;
}
