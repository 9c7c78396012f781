/*
 * Manages an image grid bound to modelValue, a list of URLs. choose picks files with chooseImage,
 * drops files larger than maxSize, uploads the rest one by one and emits the updated list after
 * each success. The reactive uploading counter rises by the number of accepted files and falls as
 * each upload finishes. Both the "uploading" cell and the "+" cell depend on it, so in-flight
 * files count against limit. Removing an item emits a copy of the list without that index.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.chooseImage
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions

/**
 * The uploaded images' URLs with a remove control each, and a "+" cell while fewer than limit
 * (staged images count too). choose(-1) adds images, choose(i) replaces the i-th; each picked file
 * is uploaded and its URL emitted in the list.
 */
open class GenUniModulesCoolUiComponentsClUploadClUpload : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var modelValue: UTSArray<String>? by `$props`
    open var text: String by `$props`
    open var icon: String by `$props`
    open var multiple: Boolean by `$props`
    open var limit: Number by `$props`
    open var width: Number by `$props`
    open var height: Number by `$props`
    open var maxSize: Number by `$props`
    open var sizeType: UTSArray<String>? by `$props`
    open var stageCount: Number by `$props`
    open var pt: Any? by `$props`
    @Suppress("UNCHECKED_CAST")
    open val choose: (index: Number) -> Unit get() = `$exposed`["choose"] as (Number) -> Unit
    companion object {
        var setup: (GenUniModulesCoolUiComponentsClUploadClUpload, SetupContext) -> Any? = fun(p, ctx): Any? {
            val __ins = getCurrentInstance()!!
            val ui = useUi()
            val uploading = ref(0)
            // urls treats a null modelValue as an empty list.
            fun urls() = UTSArray(p.modelValue ?: _uA())
            val choose = fun(index: Number) {
                val i = index.toInt()
                // rest is the room left: with limit 9, stageCount 2 and 5 URLs, rest is 2.
                val rest = p.limit.toInt() - p.stageCount.toInt() - urls().length
                // Only adding (index < 0) is refused when the list is full; replacing an existing
                // image is still allowed.
                if (i < 0 && rest <= 0) return ui.showToast(ClToastOptions(message = t("最多上传") + p.limit + t("张")))
                // Replacing, or adding with multiple off, picks one file; otherwise up to rest
                // files, for example 2 in the case above.
                chooseImage(ChooseImageOptions(count = if (i >= 0 || !p.multiple) 1 else rest, sizeType = p.sizeType, success = fun(res) {
                    // maxSize is in megabytes: the default of 10 allows files up to 10485760
                    // bytes, and anything larger is dropped.
                    val files = res.tempFiles.filter { f -> f.size.toDouble() <= p.maxSize.toDouble() * 1024 * 1024 }
                    // One toast covers every dropped file.
                    if (files.length < res.tempFiles.length) ui.showToast(ClToastOptions(message = t("图片不能超过") + p.maxSize + "MB"))
                    // The counter counts only accepted files, since each of them runs the finally
                    // block below exactly once.
                    uploading.value += files.length
                    wrapUTSPromise(suspend {
                        // out is taken once, when the upload loop starts, and files are uploaded
                        // in sequence, so each emit carries every URL gathered so far.
                        val out = urls()
                        for (f in files) {
                            try {
                                val url = await(upload(f.path))
                                // An index that no longer fits the list, for example after a
                                // removal, turns the replacement into an append.
                                if (i >= 0 && i < out.length) out[i] = url else out.push(url)
                                __ins.emit("update:modelValue", UTSArray(out))
                            } catch (e: Throwable) {
                                // A failed file is reported and skipped; the loop goes on with the
                                // next one.
                                ui.showToast(ClToastOptions(message = e.message ?: t("上传失败")))
                            } finally {
                                uploading.value -= 1
                            }
                        }
                    })
                }))
            }
            ctx.expose(_uM("choose" to choose))
            return fun(): Any? {
                val size = _uM("width" to clUnit(p.width), "height" to clUnit(p.height))
                // Every remove and replace handler in this render closes over the list and index
                // captured here.
                val list = urls()
                // Each key is url + index, so the same URL can appear twice. The "+" cell shows
                // while URLs, uploads in flight and stageCount add up to less than limit: 5 + 1 +
                // 2 = 8 < 9 shows it, 9 hides it.
                return _cE("view", _uM("class" to clCls("cl-upload", clPt(p.pt, "className"))), _uA(
                    _cE(Fragment, null, list.map { url, i ->
                        _cE("view", _uM("key" to url + i, "class" to clCls("cl-upload__item", clPt(p.pt, "item", "className")), "style" to size), _uA(
                            _cE("image", _uM("class" to "cl-upload__image", "src" to url, "mode" to "aspectFill", "onClick" to fun() { choose(i) })),
                            _cE("text", _uM("class" to "cl-upload__remove", "onClick" to fun() { __ins.emit("update:modelValue", list.filter { _, j -> j != i }) }), "×")
                        ))
                    }),
                    if (uploading.value > 0) _cE("text", _uM("class" to "cl-upload__uploading", "style" to size), t("上传中")) else _cC("v-if", true),
                    if (list.length + uploading.value + p.stageCount.toInt() < p.limit.toInt()) _cE("view", _uM("class" to clCls("cl-upload__add", clPt(p.pt, "add", "className")), "style" to size, "onClick" to fun() { choose(-1) }), _uA(
                        _cV(resolveEasyComponent("cl-icon", GenUniModulesCoolUiComponentsClIconClIconClass), _uM("name" to p.icon, "pt" to (p.pt as? UTSJSONObject)?.get("icon"))),
                        if (p.text != "") _cE("text", _uM("class" to "cl-upload__text"), p.text) else _cC("v-if", true)
                    )) else _cC("v-if", true)
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * Width and height default to 150, which clUnit renders as "150rpx".
         */
        var props = _nP(_uM("modelValue" to _uM("type" to "Array", "default" to fun(): UTSArray<String> { return _uA() }), "text" to _uM("type" to "String", "default" to ""), "icon" to _uM("type" to "String", "default" to "camera-fill"), "multiple" to _uM("type" to "Boolean", "default" to false), "limit" to _uM("type" to "Number", "default" to 9), "width" to _uM("type" to "Number", "default" to 150), "height" to _uM("type" to "Number", "default" to 150), "maxSize" to _uM("type" to "Number", "default" to 10), "sizeType" to _uM("type" to "Array", "default" to null), "stageCount" to _uM("type" to "Number", "default" to 0), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("multiple")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
