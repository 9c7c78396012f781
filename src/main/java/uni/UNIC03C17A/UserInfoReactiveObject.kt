/*
 * Wraps a UserInfo object in a reactive view whose properties read from and write to that wrapped
 * object, not to the instance's own inherited storage. Each overridden getter passes the raw
 * object, the key name, the current raw value and the readonly and shallow flags to _tRG, and
 * returns what _tRG gives back. Each setter first asks __v_canSet about the key. If allowed, it
 * stores the new value on the raw object and reports the key with the old and new values to _tRS.
 * The four __v_ fields are state that every accessor consults, and clones made by __v_clone share
 * the same raw object.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass is built from a snapshot of the raw object's values. Every one of those
 * properties is overridden here, so reads and writes through this class go to __v_raw instead, and
 * later changes made directly on the raw object are seen through the wrapper.
 */
internal class UserInfoReactiveObject(__v_raw: UserInfo, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfo(__v_raw.id, __v_raw.nickName, __v_raw.avatars, __v_raw.resoName, __v_raw.appleEmail, __v_raw.appleFullName, __v_raw.appleId, __v_raw.authCode, __v_raw.banMark, __v_raw.conversationId, __v_raw.creatorTime, __v_raw.deleteMark, __v_raw.email, __v_raw.idToken, __v_raw.mobileNo, __v_raw.platform, __v_raw.relationUser, __v_raw.cid, __v_raw.birthday, __v_raw.emergencyContact, __v_raw.emergencyPhone), IUTSReactive<UserInfo> {
    /**
     * Target of all property reads and writes. Clones pass this same reference on, so a write
     * through any wrapper of it is visible through every other wrapper of it.
     */
    override var __v_raw: UserInfo
    /**
     * Forwarded together with __v_isShallow to every _tRG call, so one raw object can be read with
     * different flags through different wrappers.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    /**
     * Stored and carried into clones, but no getter or setter in this class reads it.
     */
    override var __v_skip: Boolean
    /**
     * Returns a new wrapper over the same __v_raw with the given flags; the receiver keeps its own
     * flags. A readonly clone and the original writable wrapper therefore see one shared set of
     * values.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserInfoReactiveObject {
        return UserInfoReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Non-null, unlike every other overridden property, so this getter and setter only ever handle
     * String values.
     */
    override var id: String
        get() {
            // The third argument is read from the raw object at call time, so the result starts
            // from the raw object's current id; the key string is the same one the setter passes
            // to _tRS.
            return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            // Captures the raw object once, so reading the old value, writing and reporting to
            // _tRS all act on one object.
            val rawTarget = this.__v_raw
            // When __v_canSet refuses the key, the setter returns silently: the raw object keeps
            // its value and _tRS is not called, so the attempted write is neither stored nor
            // reported.
            if (!__v_canSet("id")) {
                return
            }
            // Read before the assignment; reading it afterwards would hand _tRS the new value
            // twice.
            var oldValue = rawTarget.id
            rawTarget.id = newValue
            // Called after the raw object already holds the new value; setting id from "a" to "b"
            // leaves rawTarget.id as "b" and passes "a" and "b" here. The two are not compared, so
            // assigning an unchanged value still reaches _tRS.
            _tRS(rawTarget, "id", oldValue, newValue)
        }
    /**
     * Nullable, so null passes the same check and is stored and reported like any other value;
     * changing "x" to null calls _tRS with "x" and null.
     */
    override var nickName: String?
        get() {
            return _tRG(this.__v_raw, "nickName", this.__v_raw.nickName, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("nickName")) {
                return
            }
            var oldValue = rawTarget.nickName
            rawTarget.nickName = newValue
            _tRS(rawTarget, "nickName", oldValue, newValue)
        }
    override var avatars: String?
        get() {
            return _tRG(this.__v_raw, "avatars", this.__v_raw.avatars, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("avatars")) {
                return
            }
            var oldValue = rawTarget.avatars
            rawTarget.avatars = newValue
            _tRS(rawTarget, "avatars", oldValue, newValue)
        }
    override var resoName: String?
        get() {
            return _tRG(this.__v_raw, "resoName", this.__v_raw.resoName, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("resoName")) {
                return
            }
            var oldValue = rawTarget.resoName
            rawTarget.resoName = newValue
            _tRS(rawTarget, "resoName", oldValue, newValue)
        }
    override var appleEmail: String?
        get() {
            return _tRG(this.__v_raw, "appleEmail", this.__v_raw.appleEmail, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("appleEmail")) {
                return
            }
            var oldValue = rawTarget.appleEmail
            rawTarget.appleEmail = newValue
            _tRS(rawTarget, "appleEmail", oldValue, newValue)
        }
    override var appleFullName: String?
        get() {
            return _tRG(this.__v_raw, "appleFullName", this.__v_raw.appleFullName, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("appleFullName")) {
                return
            }
            var oldValue = rawTarget.appleFullName
            rawTarget.appleFullName = newValue
            _tRS(rawTarget, "appleFullName", oldValue, newValue)
        }
    override var appleId: String?
        get() {
            return _tRG(this.__v_raw, "appleId", this.__v_raw.appleId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("appleId")) {
                return
            }
            var oldValue = rawTarget.appleId
            rawTarget.appleId = newValue
            _tRS(rawTarget, "appleId", oldValue, newValue)
        }
    override var authCode: String?
        get() {
            return _tRG(this.__v_raw, "authCode", this.__v_raw.authCode, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("authCode")) {
                return
            }
            var oldValue = rawTarget.authCode
            rawTarget.authCode = newValue
            _tRS(rawTarget, "authCode", oldValue, newValue)
        }
    override var banMark: String?
        get() {
            return _tRG(this.__v_raw, "banMark", this.__v_raw.banMark, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("banMark")) {
                return
            }
            var oldValue = rawTarget.banMark
            rawTarget.banMark = newValue
            _tRS(rawTarget, "banMark", oldValue, newValue)
        }
    override var conversationId: String?
        get() {
            return _tRG(this.__v_raw, "conversationId", this.__v_raw.conversationId, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("conversationId")) {
                return
            }
            var oldValue = rawTarget.conversationId
            rawTarget.conversationId = newValue
            _tRS(rawTarget, "conversationId", oldValue, newValue)
        }
    override var creatorTime: String?
        get() {
            return _tRG(this.__v_raw, "creatorTime", this.__v_raw.creatorTime, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("creatorTime")) {
                return
            }
            var oldValue = rawTarget.creatorTime
            rawTarget.creatorTime = newValue
            _tRS(rawTarget, "creatorTime", oldValue, newValue)
        }
    /**
     * The only Boolean property here; it follows the same get and set pattern, so null, true and
     * false are each stored on the raw object exactly as given.
     */
    override var deleteMark: Boolean?
        get() {
            return _tRG(this.__v_raw, "deleteMark", this.__v_raw.deleteMark, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("deleteMark")) {
                return
            }
            var oldValue = rawTarget.deleteMark
            rawTarget.deleteMark = newValue
            _tRS(rawTarget, "deleteMark", oldValue, newValue)
        }
    override var email: String?
        get() {
            return _tRG(this.__v_raw, "email", this.__v_raw.email, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("email")) {
                return
            }
            var oldValue = rawTarget.email
            rawTarget.email = newValue
            _tRS(rawTarget, "email", oldValue, newValue)
        }
    override var idToken: String?
        get() {
            return _tRG(this.__v_raw, "idToken", this.__v_raw.idToken, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("idToken")) {
                return
            }
            var oldValue = rawTarget.idToken
            rawTarget.idToken = newValue
            _tRS(rawTarget, "idToken", oldValue, newValue)
        }
    override var mobileNo: String?
        get() {
            return _tRG(this.__v_raw, "mobileNo", this.__v_raw.mobileNo, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("mobileNo")) {
                return
            }
            var oldValue = rawTarget.mobileNo
            rawTarget.mobileNo = newValue
            _tRS(rawTarget, "mobileNo", oldValue, newValue)
        }
    override var platform: String?
        get() {
            return _tRG(this.__v_raw, "platform", this.__v_raw.platform, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("platform")) {
                return
            }
            var oldValue = rawTarget.platform
            rawTarget.platform = newValue
            _tRS(rawTarget, "platform", oldValue, newValue)
        }
    override var relationUser: String?
        get() {
            return _tRG(this.__v_raw, "relationUser", this.__v_raw.relationUser, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("relationUser")) {
                return
            }
            var oldValue = rawTarget.relationUser
            rawTarget.relationUser = newValue
            _tRS(rawTarget, "relationUser", oldValue, newValue)
        }
    override var cid: String?
        get() {
            return _tRG(this.__v_raw, "cid", this.__v_raw.cid, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("cid")) {
                return
            }
            var oldValue = rawTarget.cid
            rawTarget.cid = newValue
            _tRS(rawTarget, "cid", oldValue, newValue)
        }
    override var birthday: String?
        get() {
            return _tRG(this.__v_raw, "birthday", this.__v_raw.birthday, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("birthday")) {
                return
            }
            var oldValue = rawTarget.birthday
            rawTarget.birthday = newValue
            _tRS(rawTarget, "birthday", oldValue, newValue)
        }
    override var emergencyContact: String?
        get() {
            return _tRG(this.__v_raw, "emergencyContact", this.__v_raw.emergencyContact, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("emergencyContact")) {
                return
            }
            var oldValue = rawTarget.emergencyContact
            rawTarget.emergencyContact = newValue
            _tRS(rawTarget, "emergencyContact", oldValue, newValue)
        }
    /**
     * Last overridden property. A UserInfo property left without an override of this form would
     * read and write the superclass snapshot instead of __v_raw.
     */
    override var emergencyPhone: String?
        get() {
            return _tRG(this.__v_raw, "emergencyPhone", this.__v_raw.emergencyPhone, this.__v_isReadonly, this.__v_isShallow)
        }
        set(newValue) {
            val rawTarget = this.__v_raw
            if (!__v_canSet("emergencyPhone")) {
                return
            }
            var oldValue = rawTarget.emergencyPhone
            rawTarget.emergencyPhone = newValue
            _tRS(rawTarget, "emergencyPhone", oldValue, newValue)
        }
    /**
     * Runs after the UserInfo constructor has received the raw values. The overridden properties
     * have custom accessors with no backing fields, so these four are the only state this class
     * adds.
     */
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
