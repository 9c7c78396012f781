// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option classes of uni.openDocument.
package uts.sdk.modules.DCloudUniOpenDocument

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSObject

typealias IOpenDocumentError = UniError
open class OpenDocumentOptions(var filePath: String = "", var fileType: String? = null, var showMenu: Boolean? = null, var success: ((OpenDocumentSuccess) -> Unit)? = null, var fail: ((IOpenDocumentError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class OpenDocumentSuccess(var errMsg: String = "openDocument:ok") : UTSObject()
