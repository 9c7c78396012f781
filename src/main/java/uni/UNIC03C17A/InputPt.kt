/*
 * Holds the class names given to the nickname input's inner element.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class InputPt: UTSJSONObject {
	constructor() : super() {}
	var className: String = "text-center -important-text--bracket-start-36rpx-bracket-end- "
}
