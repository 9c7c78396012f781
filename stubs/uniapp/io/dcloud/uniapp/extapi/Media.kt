// Stand-in for the uni-app x runtime, written from the app's call sites.
// uni's album/camera (files picked on the console), image info and compression (javax.imageio), and the recorder.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.host.Device
import io.dcloud.uniapp.host.Loop
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.CompressImageOptions
import uts.sdk.modules.DCloudUniMedia.CompressImageSuccess
import uts.sdk.modules.DCloudUniMedia.GetImageInfoOptions
import uts.sdk.modules.DCloudUniMedia.GetImageInfoSuccess
import uts.sdk.modules.DCloudUniRecorder.RecorderManager
import java.awt.Color
import java.awt.Image
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import java.net.URI
import javax.imageio.IIOImage
import javax.imageio.ImageIO
import javax.imageio.ImageWriteParam

internal fun tempFile(prefix: String, suffix: String): File = File.createTempFile(prefix, suffix).apply { deleteOnExit() }
private fun image(src: String): BufferedImage =
    (if (src.startsWith("http")) ImageIO.read(URI(src).toURL()) else ImageIO.read(File(src.removePrefix("file://")))) ?: throw IOException("not an image: $src")
private fun <R> media(api: String, fail: ((UniError) -> Unit)?, complete: ((Any) -> Unit)?, work: () -> R, done: (R) -> Unit) =
    Loop.aside(work) { r -> r.fold(done) { failed(UniError("uni-$api", 1101010, "$api:fail " + it.message), fail, complete) } }

fun chooseImage(options: ChooseImageOptions) = Device.chooseImage(options)

fun getImageInfo(options: GetImageInfoOptions) = media("getImageInfo", options.fail, options.complete, { image(options.src) }) {
    settle(GetImageInfoSuccess(it.width, it.height, options.src, "up", options.src.substringAfterLast('.', "").lowercase()), options.success, options.complete)
}

fun compressImage(options: CompressImageOptions) = media("compressImage", options.fail, options.complete, {
    val img = image(options.src)
    val cw = options.compressedWidth?.toInt(); val ch = options.compressedHeight?.toInt()
    val w = (cw ?: ch?.let { img.width * it / img.height } ?: img.width).coerceAtLeast(1)
    val h = (ch ?: cw?.let { img.height * it / img.width } ?: img.height).coerceAtLeast(1)
    val out = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    out.createGraphics().apply { color = Color.WHITE; fillRect(0, 0, w, h); drawImage(img.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null); dispose() }
    val f = tempFile("compress", ".jpg")
    val wr = ImageIO.getImageWritersByFormatName("jpg").next()
    val p = wr.defaultWriteParam.apply { compressionMode = ImageWriteParam.MODE_EXPLICIT; compressionQuality = (options.quality ?: 80).toFloat().coerceIn(1f, 100f) / 100 }
    ImageIO.createImageOutputStream(f).use { wr.output = it; wr.write(null, IIOImage(out, null, null), p) }
    wr.dispose(); f.path
}) { settle(CompressImageSuccess(it), options.success, options.complete) }

fun getRecorderManager() = RecorderManager()
