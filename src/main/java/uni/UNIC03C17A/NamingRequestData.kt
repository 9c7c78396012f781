/*
 * Request data for naming, carrying the nickname as name, read once at construction.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

internal open class NamingRequestData(formData: Ref<FormData>): UTSJSONObject() {
    open var name = formData.value.nickName
}
