/*
 * Default home info object whose illustration, declaration and location fields start empty.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class HomeInfo: UTSJSONObject() {
	var illustration: String = ""
	var declaration: String = ""
	var location: String = ""
}
