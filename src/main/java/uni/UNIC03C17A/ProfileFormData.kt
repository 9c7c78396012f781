/*
 * Holds a profile form's birthday, emergency contact and emergency phone as a reactive object.
 * __v_create returns a ProfileFormDataReactiveObject over this instance, which routes property
 * access back to these fields.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class ProfileFormData constructor(birthday: String, emergencyContact: String, emergencyPhone: String) : UTSReactiveObject() {
	@JsonNotNull
	open var birthday: String = birthday;
	@JsonNotNull
	open var emergencyContact: String = emergencyContact;
	@JsonNotNull
	open var emergencyPhone: String = emergencyPhone;
	@Suppress("UNCHECKED_CAST")
	override fun __v_create(__v_isReadonly: kotlin.Boolean, __v_isShallow: kotlin.Boolean, __v_skip: kotlin.Boolean): UTSReactiveObject {
		// The cast only widens the wrapper to its base type, since the wrapper extends
		// ProfileFormData.
		return ProfileFormDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject;
	}
	init {
		this.birthday = birthday;
		this.emergencyContact = emergencyContact;
		this.emergencyPhone = emergencyPhone;
	}
}
