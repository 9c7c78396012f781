/*
 * Wraps a ProfileFormData so that property reads go through _tRG with this wrapper's readonly and
 * shallow flags. Writes are gated by __v_canSet, stored on the wrapped instance, and then reported
 * to _tRS with the previous value. Clones share one raw instance and differ only in their flags.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ProfileFormDataReactiveObject : ProfileFormData, IUTSReactive<ProfileFormData> {
	override var __v_raw: ProfileFormData;
	override var __v_isReadonly: Boolean;
	override var __v_isShallow: Boolean;
	override var __v_skip: Boolean;
	/**
	 * The super call seeds the inherited fields from the raw instance, but the overridden
	 * accessors below read and write __v_raw instead.
	 */
	constructor(__v_raw: ProfileFormData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.birthday, __v_raw.emergencyContact, __v_raw.emergencyPhone) {
		this.__v_raw = __v_raw;
		this.__v_isReadonly = __v_isReadonly;
		this.__v_isShallow = __v_isShallow;
		this.__v_skip = __v_skip;
	}
	/**
	 * Keeps the same raw instance, so the copy sees and makes the same changes under the new
	 * flags.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ProfileFormDataReactiveObject {
		return ProfileFormDataReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
	}
	override var birthday: String
		get() {
			return _tRG(__v_raw, "birthday", __v_raw.birthday, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			// A refused write returns early, leaving __v_raw unchanged and skipping _tRS.
			if (!__v_canSet("birthday")) {
				return;
			}
			val oldValue_ = __v_raw.birthday;
			__v_raw.birthday = value;
			_tRS(__v_raw, "birthday", oldValue_, value);
		}
	override var emergencyContact: String
		get() {
			return _tRG(__v_raw, "emergencyContact", __v_raw.emergencyContact, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("emergencyContact")) {
				return;
			}
			val oldValue_ = __v_raw.emergencyContact;
			__v_raw.emergencyContact = value;
			_tRS(__v_raw, "emergencyContact", oldValue_, value);
		}
	override var emergencyPhone: String
		get() {
			return _tRG(__v_raw, "emergencyPhone", __v_raw.emergencyPhone, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("emergencyPhone")) {
				return;
			}
			// Reading the old value before overwriting it is what lets _tRS compare the previous
			// phone with the new one.
			val oldValue_ = __v_raw.emergencyPhone;
			__v_raw.emergencyPhone = value;
			_tRS(__v_raw, "emergencyPhone", oldValue_, value);
		}
}
