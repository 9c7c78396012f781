package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.removeStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Date

open class Store {
    open val user = User()
}
// One store for the app, read from storage on first use.
private val store by lazy { Store() }
fun useStore(): Store {
    return store
}
val user: User
    get() = useStore().user
// True while a login is in progress.
val loading = ref(false)

/**
 * Uni storage with lifetimes: a value set with expire > 0 seconds reads as "" (like an absent key)
 * once that time has passed; its deadline is kept under "<key>_deadtime".
 */
object storage {
    fun get(key: String): Any? {
        val dead = getStorageSync(key + "_deadtime")
        if (dead is Number && dead.toDouble() <= Date.now().toDouble()) {
            remove(key)
            return ""
        }
        return getStorageSync(key)
    }
    fun set(key: String, value: Any?, expire: Number) {
        setStorageSync(key, value)
        if (expire.toDouble() > 0) {
            setStorageSync(key + "_deadtime", Date.now().toLong() + (expire.toDouble() * 1000).toLong())
        } else {
            removeStorageSync(key + "_deadtime")
        }
    }
    fun remove(key: String) {
        removeStorageSync(key)
        removeStorageSync(key + "_deadtime")
    }
}
