/*
 * JSON object carrying one fixed class name for the illustration's inner element.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class InnerClassStyle: UTSJSONObject() {
	var className: String = "-important-rounded--bracket-start-14rpx-bracket-end-"
}
