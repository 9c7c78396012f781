/*
 * Captures element 0 of the ref's array once, at construction, so later changes to the ref are not
 * reflected.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

class OpenProvider(openProviderList: Ref<UTSArray<String>>) : UTSJSONObject() {
    var provider: String
    init {
        this.provider = openProviderList.value[0]
    }
}
