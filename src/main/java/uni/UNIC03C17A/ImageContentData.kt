package uni.UNIC03C17A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

/**
 * Puts a single ImageInfo into a one-element images array and leaves content empty.
 */
open class ImageContentData: UTSJSONObject {
	constructor(info: ImageInfo) : super() {
		this.images = _uA(
			info
		)
	}
	open var images: UTSArray<ImageInfo>
	open var content: String = ""
}
