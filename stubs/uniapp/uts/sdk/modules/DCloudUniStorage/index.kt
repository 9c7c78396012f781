// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option classes of the async uni.getStorage / setStorage (the sync calls need none).
package uts.sdk.modules.DCloudUniStorage

import io.dcloud.uts.UTSObject

open class GetStorageOptions(var key: String, var success: ((GetStorageSuccess) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class GetStorageSuccess(var data: Any?) : UTSObject()
open class SetStorageOptions(var key: String, var data: Any?, var success: ((Any) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
