/*
 * Holds the 45-by-45 image size given to each profile list row's icon.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ImagePt: UTSJSONObject {
	constructor() : super() {}
	var width: Number = 45
	var height: Number = 45
}
