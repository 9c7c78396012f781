/*
 * Builds the same payload as UserUpdateProfile, plus the stored avatars value or a fixed default
 * image address when the stored info has none. All values are read once, at construction.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class UserUpdateWithAvatars(user: User, nickNameRef: Ref<String>, userInfo: ComputedRef<UserInfo?>, formData: Ref<ProfileFormData>) : UTSJSONObject() {
    var avatars: String = user.info.value?.avatars ?: "https://assets.example/resource/image/my.png"
    var nickName: String? = if (nickNameRef.value.length == 0) { userInfo.value?.nickName } else { nickNameRef.value }
    var birthday: String = formData.value.birthday
    var emergencyContact: String = formData.value.emergencyContact
        .trim().toString()
    var emergencyPhone: String = formData.value.emergencyPhone
        .trim().toString()
}
