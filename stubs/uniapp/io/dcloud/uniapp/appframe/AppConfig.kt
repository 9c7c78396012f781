// Stand-in for the uni-app x runtime, written from the app's call sites.
// The app's build config base class (name, appid, versions) that UniAppConfig extends.
package io.dcloud.uniapp.appframe

open class AppConfig {
    open var name: String = ""
    open var appid: String = ""
    open var versionName: String = ""
    open var versionCode: String = ""
    open var uniCompilerVersion: String = ""
}
