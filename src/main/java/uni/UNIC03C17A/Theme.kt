package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.getDeviceInfo
import io.dcloud.uniapp.vue.ref

private fun dark(theme: String): Boolean {
    return (if (theme == "auto" || theme == "") getDeviceInfo(null).osTheme else theme) == "dark"
}
// Follows the stored "themeColor" ("dark", "light" or "auto" = the device's theme) and setTheme.
val isDark = ref(dark(storage.get("themeColor") as? String ?: ""))
fun setTheme(theme: String) {
    isDark.value = dark(theme)
}
