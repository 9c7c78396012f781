/*
 * Carries the nickname text, copied from its ref, for the moderation request.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class ModerationRequestData: UTSJSONObject {
	constructor(msg: Ref<String>) : super() {
		this.msg = msg.value
	}
	var msg: String
}
