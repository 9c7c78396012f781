// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option types the framework's extapi package names: navigation and the navigation bar title.
package io.dcloud.uniapp.framework.extapi

typealias NavigateToOptions = uts.sdk.modules.DCloudUniRoute.NavigateToOptions

open class SetNavigationBarTitleOptions(var title: String, var success: ((Any) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null)
