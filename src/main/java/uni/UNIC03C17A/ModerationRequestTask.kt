/*
 * Request data for moderation, carrying the nickname as msg, read once at construction.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

internal open class ModerationRequestTask(formData: Ref<FormData>): UTSJSONObject() {
    open var msg = formData.value.nickName
}
