/*
 * Holds a feedback form's description, list of image strings and contact text as a reactive
 * object. __v_create hands back a FeedbackFormDataReactiveObject that wraps this instance, so
 * reads and writes through the wrapper land in these fields.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

open class FeedbackFormData constructor(description: String, img: UTSArray<String>, contact: String) : UTSReactiveObject() {
	@JsonNotNull
	open var description: String = description;
	@JsonNotNull
	open var img: UTSArray<String> = img;
	@JsonNotNull
	open var contact: String = contact;
	@Suppress("UNCHECKED_CAST")
	override fun __v_create(__v_isReadonly: kotlin.Boolean, __v_isShallow: kotlin.Boolean, __v_skip: kotlin.Boolean): UTSReactiveObject {
		// The cast only widens the wrapper to its base type.
		return FeedbackFormDataReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject;
	}
	init {
		this.description = description;
		this.img = img;
		this.contact = contact;
	}
}
