/*
 * Builds the moderation request body: msg is the typed nickname, or the stored one when nothing
 * was typed.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class ModerationTask(nickNameRef: Ref<String>, userInfo: ComputedRef<UserInfo?>) : UTSJSONObject() {
    var msg: String? = if (nickNameRef.value.length == 0) { userInfo.value?.nickName } else { nickNameRef.value }
}
