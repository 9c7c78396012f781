/*
 * Snapshots the form into an update payload when constructed. It sends the typed nickname, or the
 * stored one if none was typed, the birthday as is, and both emergency fields trimmed. Later ref
 * changes do not affect it.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class UserUpdateProfile(nickNameRef: Ref<String>, userInfo: ComputedRef<UserInfo?>, formData: Ref<ProfileFormData>) : UTSJSONObject() {
    var nickName: String? = if (nickNameRef.value.length == 0) { userInfo.value?.nickName } else { nickNameRef.value }
    var birthday: String = formData.value.birthday
    var emergencyContact: String = formData.value.emergencyContact
        .trim().toString()
    var emergencyPhone: String = formData.value.emergencyPhone
        .trim().toString()
}
