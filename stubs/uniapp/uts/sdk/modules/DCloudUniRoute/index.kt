// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option classes of the navigation APIs (navigateTo, redirectTo, reLaunch, navigateBack).
package uts.sdk.modules.DCloudUniRoute

open class NavigateToOptions(var url: String, var animationType: String? = null, var animationDuration: Number? = null, var success: ((Any) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class RedirectToOptions(var url: String, var success: ((Any) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class ReLaunchOptions(var url: String, var success: ((Any) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
open class NavigateBackOptions(var delta: Number? = null, var animationType: String? = null, var animationDuration: Number? = null, var success: ((Any) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
