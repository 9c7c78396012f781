package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.setNavigationBarTitle
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uniapp.vue.ref

val locale = ref("zh-cn")
// The texts are written in Chinese and no other language's table ships with the app, so a text
// is its own translation.
val t: (key: String) -> String = fun(key: String): String {
    return key
}
@get:JvmName("getTAlias")
val T = t
@JvmName("getTFunction")
fun getT(): (key: String) -> String {
    return t
}
// Sets the current page's navigation-bar title (from its route style) in the current language.
fun updateTitle() {
    val route = getCurrentPages().lastOrNull()?.route ?: return
    val title = __uniRoutes.find(fun(it): Boolean {
        return it.path.trim('/') == route
    })?.style?.get("navigationBarTitleText") as? String ?: return
    setNavigationBarTitle(SetNavigationBarTitleOptions(title = t(title)))
}
