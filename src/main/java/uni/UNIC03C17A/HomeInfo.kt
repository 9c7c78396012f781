package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

@Suppress("USELESS_CAST")
class HomeInfo: UTSJSONObject() {
	var illustration: String = ""
	var declaration: String = ""
	var location: String = ""
}
