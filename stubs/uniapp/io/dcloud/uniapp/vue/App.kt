// Stand-in for the uni-app x runtime, written from the app's call sites.
// App start: createSSRApp and VueApp.mount build the app component, fire its launch hooks and open the entry page.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.framework.IApp
import io.dcloud.uniapp.framework.OnLaunchOptions
import io.dcloud.uniapp.framework.OnShowOptions
import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.framework.UniAppImpl
import io.dcloud.uniapp.framework.__uniConfig
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uts.UTSJSONObject

fun createSSRApp(comp: CreateVueComponent): VueApp = VueApp(comp)

class VueApp internal constructor(val component: CreateVueComponent) {
    fun mount(app: IApp, uniApp: UniAppImpl) {
        Vue.install()
        val ins = Vue.create(component, null, null)
        Router.app = ins
        val entry = __uniConfig.entryPagePath.ifEmpty { "/" + (__uniRoutes.firstOrNull()?.path ?: "") }
        val (path, q) = Router.parse(entry)
        Vue.callHook(ins, "launch", OnLaunchOptions(path, UTSJSONObject(q)))
        Vue.callHook(ins, "appShow", OnShowOptions(path, UTSJSONObject(q)))
        Router.open(entry, "reLaunch")?.let { System.err.println("[console.error] $it") }
    }
}

