/*
 * Wraps a FeedbackFormData so that every property access goes through the reactive helpers.
 * Getters read the wrapped instance via _tRG, passing the readonly and shallow flags. Setters
 * first ask __v_canSet, then write to the wrapped instance, then hand the old and new values to
 * _tRS. The flags live on each wrapper, while the field values live in __v_raw, which every clone
 * shares.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class FeedbackFormDataReactiveObject : FeedbackFormData, IUTSReactive<FeedbackFormData> {
	override var __v_raw: FeedbackFormData;
	override var __v_isReadonly: Boolean;
	override var __v_isShallow: Boolean;
	override var __v_skip: Boolean;
	constructor(__v_raw: FeedbackFormData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.description, __v_raw.img, __v_raw.contact) {
		this.__v_raw = __v_raw;
		this.__v_isReadonly = __v_isReadonly;
		this.__v_isShallow = __v_isShallow;
		this.__v_skip = __v_skip;
	}
	/**
	 * The new wrapper points at the same raw instance with fresh flags, so a change made through
	 * either wrapper lands in one object.
	 */
	override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): FeedbackFormDataReactiveObject {
		return FeedbackFormDataReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
	}
	override var description: String
		get() {
			return _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			// When __v_canSet refuses, the write is dropped with no notification and the raw value
			// stays as it was.
			if (!__v_canSet("description")) {
				return;
			}
			// The old value is captured before the write so that _tRS receives both sides of the
			// change.
			val oldValue_ = __v_raw.description;
			__v_raw.description = value;
			_tRS(__v_raw, "description", oldValue_, value);
		}
	override var img: UTSArray<String>
		get() {
			return _tRG(__v_raw, "img", __v_raw.img, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("img")) {
				return;
			}
			val oldValue_ = __v_raw.img;
			__v_raw.img = value;
			_tRS(__v_raw, "img", oldValue_, value);
		}
	override var contact: String
		get() {
			return _tRG(__v_raw, "contact", __v_raw.contact, __v_isReadonly, __v_isShallow);
		}
		set(value) {
			if (!__v_canSet("contact")) {
				return;
			}
			val oldValue_ = __v_raw.contact;
			__v_raw.contact = value;
			_tRS(__v_raw, "contact", oldValue_, value);
		}
}
