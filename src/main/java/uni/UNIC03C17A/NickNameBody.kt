/*
 * Copies a ref's current nickname into an update body merged over user info.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

class NickNameBody: UTSJSONObject {
	constructor(nickName: Ref<String>) : super() {
		this.nickName = nickName.value
	}
	var nickName: String
}
