/*
 * Profile record that User.set builds by parsing JSON. Only id is marked JsonNotNull; every other
 * field is nullable and defaults to null when absent. Extending UTSReactiveObject lets the record
 * be made reactive, so changes to it inside User.info can be observed.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class UserInfo(
    @JsonNotNull
    open var id: String,
    open var nickName: String? = null,
    open var avatars: String? = null,
    open var resoName: String? = null,
    open var appleEmail: String? = null,
    open var appleFullName: String? = null,
    open var appleId: String? = null,
    open var authCode: String? = null,
    open var banMark: String? = null,
    open var conversationId: String? = null,
    open var creatorTime: String? = null,
    open var deleteMark: Boolean? = null,
    open var email: String? = null,
    open var idToken: String? = null,
    open var mobileNo: String? = null,
    open var platform: String? = null,
    open var relationUser: String? = null,
    open var cid: String? = null,
    open var birthday: String? = null,
    open var emergencyContact: String? = null,
    open var emergencyPhone: String? = null
) : UTSReactiveObject() {
    /**
     * Wraps this instance in a UserInfoReactiveObject and hands on the readonly, shallow and skip
     * flags unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
