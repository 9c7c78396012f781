// Stand-in for the uni-app x runtime, written from the app's call sites.
// The phone's stand-in: what toasts, loading, modals and pickers show, the console's answers, and the kept storage.
package io.dcloud.uniapp.host

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.appframe.AppConfig
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.ChooseImageSuccess
import uts.sdk.modules.DCloudUniMedia.ChooseImageTempFile
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniRecorder.RecorderManager
import io.dcloud.uts.UTSArray
import java.io.File

object Device {
    val shown = mutableListOf<String>()
    private val modals = mutableListOf<ShowModalOptions>()
    var modal: ShowModalOptions?
        get() = modals.lastOrNull()
        set(v) { if (v == null) modals.removeLastOrNull() else { modals += v; shown += "modal: ${v.title ?: ""} / ${v.content ?: ""} [" + (if (v.showCancel != false) (v.confirmText ?: "确定") + "|" + (v.cancelText ?: "取消") else v.confirmText ?: "确定") + "]" } }
    var toast: String? = null
    var loading: String? = null
    var title: String? = null
    var clipboard = ""
    var appConfig = AppConfig()
    val denied = mutableSetOf<String>()
    internal val events = HashMap<String, MutableList<Function<*>>>()
    internal var choosing: ChooseImageOptions? = null
    private var picked: List<String>? = null
    internal var recordFile: String? = null
    internal var recorder: RecorderManager? = null

    fun answerModal(ok: Boolean): Boolean {
        val m = modal ?: return false
        modal = null
        val r = UniShowModalResult(ok, !ok)
        Loop.post { m.success?.invoke(r); m.complete?.invoke(r) }
        return true
    }

    fun pick(files: List<String>) { picked = files; choosing?.let { choosing = null; chooseImage(it) } }

    /**
     * Unlike the real chooseImage, no picker opens: without files from pick, this only stores the
     * options and adds a line to shown, and pick reruns it later; an empty pick fails with cancel.
     */
    internal fun chooseImage(o: ChooseImageOptions) {
        val files = picked ?: run { choosing = o; shown += "choose image: pick FILE…"; return }
        picked = null
        val paths = UTSArray<String>().apply { addAll(files.take((o.count ?: 9).toInt())) }
        Loop.post {
            if (paths.isEmpty()) o.fail?.invoke(UniError("uni-chooseImage", 1101001, "chooseImage:fail cancel"))
            else o.success?.invoke(ChooseImageSuccess(paths, UTSArray<ChooseImageTempFile>().apply { paths.forEach { add(ChooseImageTempFile(it, File(it).length())) } }))
            o.complete?.invoke(Unit)
        }
    }

    fun record(file: String) { recordFile = file; recorder?.finish() }

    fun reset() {
        shown.clear(); modals.clear(); toast = null; loading = null; title = null; clipboard = ""
        denied.clear(); events.clear(); choosing = null; picked = null; recordFile = null; recorder = null
    }

    var storageFile: File? = null
        set(v) { field = v; store = null }
    private var store: JsonObject? = null
    internal val storage: JsonObject
        get() = store ?: (storageFile?.takeIf { it.isFile }?.let { runCatching { JsonParser.parseString(it.readText()).asJsonObject }.getOrNull() } ?: JsonObject()).also { store = it }
    internal fun saveStorage() { storageFile?.apply { absoluteFile.parentFile?.mkdirs() }?.writeText(storage.toString()) }
}
