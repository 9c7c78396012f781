/*
 * Crops an image inside a full-window overlay. setup creates plain objects for the crop box, the
 * image's natural size (imageInfo), its shown size and its offset, plus a TouchState, and hands
 * them by reference to every handler object it builds, so all handlers read and change the same
 * state. Setting imageUrl through open or chooseImage clears isLoaded and asks getImageInfo for
 * the natural size; the reply goes through onImageLoaded into reset, which places the box and then
 * sizes and clamps the image. Touches are dispatched by TouchState.mode to move, pinch or corner
 * resize, and each gesture ends in adjustBounds or centerAndAdjust so the image covers the box
 * again. Confirm hands the same geometry to toPng, which redraws that region from the image file.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.chooseImage as uni_chooseImage
import io.dcloud.uniapp.extapi.getImageInfo as uni_getImageInfo
import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.runtime.UniImageLoadEvent
import io.dcloud.uniapp.runtime.UniImageLoadEventDetail
import io.dcloud.uniapp.runtime.UniTouch
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.*
import uts.sdk.modules.DCloudUniMedia.ChooseImageOptions
import uts.sdk.modules.DCloudUniMedia.GetImageInfoOptions
import java.awt.RenderingHints
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.File
import java.net.URI
import javax.imageio.ImageIO
import kotlin.reflect.KFunction
import kotlin.reflect.KFunction1

/** In container px; x, y is the top-left corner. */
open class CropBox(var x: Number, var y: Number, var width: Number, var height: Number)
/**
 * A width and a height in px, used both for the shown image and for the container.
 */
open class Size(var width: Number, var height: Number)
/** Offset of the image's centre from the container's centre. */
open class Transform(var translateX: Number, var translateY: Number)
/** The gesture under way: "move", "pinch", "resize" (a corner of the box) or "". */
open class TouchState {
    /**
     * Set by onResizeStart or onTouchStart and reset to "" when a gesture ends; onTouchMove
     * dispatches on it.
     */
    var mode = ""
    /**
     * The corner's letters ("tl", "tr", "bl", "br") decide which edges onResizeMove moves.
     */
    var corner = ""
    /**
     * The first finger's position at the start of a move or resize; every later move is measured
     * from it, not from the previous move.
     */
    var startX: Number = 0
    var startY: Number = 0
    /**
     * The offset when a move began, so the new offset is this plus the finger's total travel.
     */
    var startTranslateX: Number = 0
    var startTranslateY: Number = 0
    /**
     * Baseline for a pinch: the finger distance and the shown size when it began.
     */
    var startDistance: Number = 0
    var startWidth: Number = 0
    var startHeight: Number = 0
    /**
     * A copy of the box when a resize began; it is null whenever no resize is under way, which
     * makes onResizeMove do nothing.
     */
    var startBox: CropBox? = null
}

/**
 * Calls a reference whose parameters are all bound as a function without arguments; any other
 * reference fails the cast.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> KFunction<T>.call0(): T = (this as () -> T)()
/**
 * Calls the one-argument rounding reference on a value.
 */
@Suppress("UNCHECKED_CAST")
private fun KFunction<Number>.px(v: Number): Number = (this as (Number) -> Number)(v)
private fun Number.d() = toDouble()
/**
 * rotate only takes 0, 90, 180 or 270, so this is true at 90 and 270, where the shown width and
 * height swap. For example, 270 / 90 = 3 and 3 % 2 = 1.
 */
private fun turned(rotate: Ref<Number>) = rotate.value.toInt() / 90 % 2 != 0
/**
 * The straight-line distance between two touch points; pinch compares it with the distance when
 * the pinch began.
 */
private fun distance(a: UniTouch, b: UniTouch) = Math.sqrt((a.clientX - b.clientX) * (a.clientX - b.clientX) + (a.clientY - b.clientY) * (a.clientY - b.clientY))
/**
 * Only ever enlarges the image. For example, 200×100 with scale 1.5 becomes 300×150, while any
 * scale of 1 or less leaves the size unchanged.
 */
private fun grow(size: Size, scale: Double, toPixel: KFunction<Number>) {
    if (scale <= 1) return
    size.width = toPixel.px(size.width.d() * scale)
    size.height = toPixel.px(size.height.d() * scale)
}

/**
 * Full-window image cropper: open(src) or chooseImage() shows it; the image is moved by touch,
 * pinched, rotated and flipped under a crop box whose corners resize it; "确定" writes the box's
 * part of the real image file as a PNG and emits crop(path); "取消" emits close.
 */
open class GenUniModulesCoolUiComponentsClCropperClCropper : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var cropWidth: Number by `$props`
    open var cropHeight: Number by `$props`
    open var maxScale: Number by `$props`
    /**
     * Reads the function that setup publishes through ctx.expose, so a parent holding this
     * component can start picking an image.
     */
    @Suppress("UNCHECKED_CAST")
    open val chooseImage: () -> Unit get() = `$exposed`["chooseImage"] as () -> Unit
    // toPng's wrapper passes neither the flips nor the container: it reads them here.
    internal val flipX = ref(false)
    internal val flipY = ref(false)
    /**
     * The window's size, read once when the instance is created, serves as the container for all
     * geometry.
     */
    internal val area = getWindowInfo().let { Size(it.windowWidth, it.windowHeight) }
    companion object {
        @Suppress("UNCHECKED_CAST")
        var setup: (GenUniModulesCoolUiComponentsClCropperClCropper, SetupContext) -> Any? = fun(props, ctx): Any? {
            val instance = getCurrentInstance()!!
            val container = props.area
            // Plain objects that every handler changes in place; replacing one with a new object
            // would leave the handlers holding the old one.
            val cropBox = CropBox(0, 0, 0, 0)
            val imageInfo = CropperImageInfo(0, 0)
            val imageSize = Size(0, 0)
            val transform = Transform(0, 0)
            val touch = TouchState()
            val visible = ref(false)
            val imageUrl = ref("")
            val rotate = ref<Number>(0)
            val flipHorizontal = props.flipX
            val flipVertical = props.flipY
            val isResizing = ref(false)
            val showGuideLines = ref(false)
            val canvasRef = ref<UniElement?>(null) as Ref<UniElement>
            // The order matters, because each handler receives the ones built before it.
            val toPixel = ToPixelFn as KFunction1<Number, Number>
            val getRotatedImageSize = GetRotatedImageSize(rotate, imageSize) as KFunction<Size>
            val adjustBounds = AdjustBounds(imageInfo, getRotatedImageSize, container, transform, cropBox, toPixel) as KFunction<Unit>
            val getMinImageSize = GetMinImageSize(imageInfo, rotate, container, cropBox, toPixel) as KFunction<Size>
            val getMinImageSizeForPinch = GetMinImageSizeForPinch(imageInfo, rotate, cropBox, toPixel) as KFunction<Size>
            val initCrop = InitCrop(container, cropBox, props, toPixel, imageInfo, getMinImageSize, imageSize) as KFunction<Unit>
            val setInitialImageSize = SetInitialImageSizeFn(imageInfo, container, cropBox, imageSize, toPixel) as KFunction<Unit>
            val centerAndAdjust = CenterAndAdjust(imageInfo, imageSize, cropBox, touch, container, props, toPixel, transform, adjustBounds, rotate) as KFunction<Unit>
            val reset = ResetHandler(initCrop, flipHorizontal, flipVertical, rotate, transform, imageInfo, setInitialImageSize, adjustBounds, imageSize, toPixel)
            // The load path and the image-info path both end in reset, so every new natural size
            // re-places the box and the image.
            val onImageLoaded = ImageLoadedHandler(imageInfo, reset::invoke, instance)
            val onResizeStart = ResizeStartHandler(touch, isResizing, showGuideLines, cropBox)
            val onResizeMove = ResizeMoveHandler(touch, cropBox, toPixel, container)
            val onResizeEnd = ResizeEndHandler(touch, isResizing, centerAndAdjust, showGuideLines)
            val onTouchStart = TouchStartHandler(imageInfo, touch, transform, imageSize)
            val onTouchMove = TouchMoveHandler(touch, onResizeMove::invoke, transform, toPixel, getMinImageSizeForPinch, container, props, imageSize)
            val onTouchEnd = TouchEndHandler(touch, onResizeEnd::invoke, adjustBounds)
            val rotate90 = Rotate90Fn(rotate, imageInfo, getRotatedImageSize, cropBox, imageSize, toPixel, adjustBounds)
            val toggleHorizontalFlip = ToggleHorizontalFlipFn(flipHorizontal)
            val toggleVerticalFlip = ToggleVerticalFlipFn(flipVertical)
            val open = OpenHandler(visible, imageUrl)
            val chooseImage = ChooseImage(open::invoke)
            val close = Close(visible, instance)
            val toPng = ToPngFn("cl-cropper-canvas", props, cropBox, imageUrl, rotate, imageSize, transform, canvasRef, instance)
            // Nothing here loads the image element, so its size comes from the file.
            watch(imageUrl, fun(src: String) {
                // Until the size arrives, every geometry handler and confirm see isLoaded false
                // and do nothing. Opening the same src again does not fire this watcher, so the
                // previous size stays.
                imageInfo.isLoaded = false
                if (src != "") uni_getImageInfo(GetImageInfoOptions(src = src, success = fun(res) {
                    // Only a reply for the current URL is used, so a late reply for an earlier
                    // image cannot overwrite the newer one. It is wrapped as a load event so that
                    // it goes through the same onImageLoaded path.
                    if (imageUrl.value == src) onImageLoaded(UniImageLoadEvent("load", UniImageLoadEventDetail(res.width, res.height)))
                }, fail = fun(err) { console.error("cl-cropper: ", err.errMsg) }))
            })
            // Ignored until the image is loaded; on failure the cropper stays open and the error
            // is only logged.
            val confirm = fun() {
                if (!imageInfo.isLoaded) return
                toPng().then(fun(path: String) {
                    visible.value = false
                    instance.emit("crop", path)
                }, fun(err: Any?) { console.error("cl-cropper: ", err) })
            }
            ctx.expose(_uM("chooseImage" to chooseImage, "open" to open, "close" to close))
            return fun(): Any? {
                // While hidden, it renders only a placeholder, so none of the touch handlers are
                // attached.
                if (!visible.value) return _cC("v-if", true)
                val scaleX = if (flipHorizontal.value) "scaleX(-1)" else "scaleX(1)"
                val scaleY = if (flipVertical.value) "scaleY(-1)" else "scaleY(1)"
                val w = kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = imageSize.width }
                val h = kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = imageSize.height }
                // The safe-area bottom inset is passed to the operation bar's style.
                val bottom = kotlin.jvm.internal.Ref.ObjectRef<Number>().apply { element = getWindowInfo().safeAreaInsets.bottom }
                // The four masks cover the parts of the container outside the box.
                val masks = MaskStyle(MaskStyleTop(toPixel, cropBox), MaskStyleRight(toPixel, container, cropBox), BottomMaskStyle(toPixel, container, cropBox), LeftMaskStyle(toPixel, cropBox))
                // Each corner starts a resize from its own touchstart, which arrives before the
                // root's touchstart, so the root's handler sees mode "resize" and leaves the
                // gesture alone.
                fun corner(c: String) = _cE("view", _uM("class" to "cl-cropper__corner cl-cropper__corner--" + c, "onTouchstart" to fun(e: UniTouchEvent) { onResizeStart(e, c) }))
                fun op(label: String, tap: () -> Unit) = _cE("text", _uM("class" to "cl-cropper__op-item", "onClick" to tap), t(label))
                // touchcancel ends the gesture the same way as touchend, so a cancelled touch
                // still clamps the image or recentres the box.
                return _cE("view", _uM("class" to "cl-cropper", "style" to _uM("width" to container.width + "px", "height" to container.height + "px"), "onTouchstart" to onTouchStart, "onTouchmove" to onTouchMove, "onTouchend" to onTouchEnd, "onTouchcancel" to onTouchEnd), _uA(
                    _cE("image", _uM("class" to "cl-cropper__image", "src" to imageUrl.value, "style" to _nS(ImageStyle(toPixel, transform, scaleX, scaleY, rotate, h, w)), "onLoad" to onImageLoaded)),
                    _cE("view", _uM("class" to "cl-cropper__mask cl-cropper__mask--top", "style" to _nS(masks.top))),
                    _cE("view", _uM("class" to "cl-cropper__mask cl-cropper__mask--right", "style" to _nS(masks.right))),
                    _cE("view", _uM("class" to "cl-cropper__mask cl-cropper__mask--bottom", "style" to _nS(masks.bottom))),
                    _cE("view", _uM("class" to "cl-cropper__mask cl-cropper__mask--left", "style" to _nS(masks.left))),
                    _cE("view", _uM("class" to clCls("cl-cropper__box", if (isResizing.value) "is-resizing" else null), "style" to _nS(CropBoxStyle(toPixel, cropBox))), _uA(
                        if (showGuideLines.value) _cE("view", _uM("class" to "cl-cropper__guides")) else _cC("v-if", true),
                        corner("tl"), corner("tr"), corner("bl"), corner("br")
                    )),
                    _cE("view", _uM("class" to "cl-cropper__op", "style" to _nS(OpStyle(bottom))), _uA(
                        op("取消", close), op("旋转", rotate90), op("水平翻转", toggleHorizontalFlip), op("垂直翻转", toggleVerticalFlip), op("重置", reset), op("确定", confirm)
                    ))
                ))
            }
        }

        /** Keeps two decimals of a px value. */
        @JvmStatic
        fun gen_toPixel_fn(value: Number): Number = Math.round(value * 100) / 100

        /**
         * Returns a new Size with width and height swapped at 90 and 270, so callers cannot change
         * imageSize through the result.
         */
        @JvmStatic
        fun gen_getRotatedImageSize_fn(rotate: Ref<Number>, imageSize: Size): Size =
            if (turned(rotate)) Size(imageSize.height, imageSize.width) else Size(imageSize.width, imageSize.height)

        /** The shown size at which the turned image just covers the box (as far as the box lies in the container). */
        @JvmStatic
        fun gen_getMinImageSize_fn(imageInfo: CropperImageInfo, rotate: Ref<Number>, container: Size, cropBox: CropBox, toPixel: KFunction<Number>): Size {
            if (!imageInfo.isLoaded) return Size(0, 0)
            // The ratio uses the turned dimensions, but the size returned is unturned. For
            // example, an image of 1000×500 turned 90 with a 300×300 box gives s = max(300/500,
            // 300/1000) = 0.6, so 600×300 is shown, which when turned is 300×600 and covers the
            // box.
            val (w, h) = if (turned(rotate)) imageInfo.height.d() to imageInfo.width.d() else imageInfo.width.d() to imageInfo.height.d()
            val s = maxOf(minOf(cropBox.width.d(), container.width.d()) / w, minOf(cropBox.height.d(), container.height.d()) / h)
            return Size(toPixel.px(imageInfo.width.d() * s), toPixel.px(imageInfo.height.d() * s))
        }

        @JvmStatic
        fun gen_getMinImageSizeForPinch_fn(imageInfo: CropperImageInfo, rotate: Ref<Number>, cropBox: CropBox, toPixel: KFunction<Number>): Size {
            if (!imageInfo.isLoaded) return Size(0, 0)
            val (w, h) = if (turned(rotate)) imageInfo.height.d() to imageInfo.width.d() else imageInfo.width.d() to imageInfo.height.d()
            // Same as getMinImageSize but without limiting the box to the container, so a pinch
            // can never shrink the image below what covers the box.
            val s = maxOf(cropBox.width.d() / w, cropBox.height.d() / h)
            return Size(toPixel.px(imageInfo.width.d() * s), toPixel.px(imageInfo.height.d() * s))
        }

        /** The image fits the container, but never shows smaller than the box. */
        @JvmStatic
        fun gen_setInitialImageSize_fn(imageInfo: CropperImageInfo, container: Size, cropBox: CropBox, imageSize: Size, toPixel: KFunction<Number>) {
            if (!imageInfo.isLoaded) return
            val w = imageInfo.width.d()
            val h = imageInfo.height.d()
            // The box wins over the fit. For example, a 1000×500 image in a 375×667 container with
            // a 300×300 box: the fit gives min(0.375, 1.334) = 0.375, the box needs 0.3 and 0.6,
            // so s = 0.6 and the image is shown at 600×300. Rotation is ignored here, but reset
            // sets rotate to 0 before calling it.
            val s = maxOf(minOf(container.width.d() / w, container.height.d() / h), cropBox.width.d() / w, cropBox.height.d() / h)
            imageSize.width = toPixel.px(w * s)
            imageSize.height = toPixel.px(h * s)
        }

        /** The box takes the props' size (at most the container's) in the container's centre. */
        @JvmStatic
        fun gen_initCrop_fn(container: Size, cropBox: CropBox, props: GenUniModulesCoolUiComponentsClCropperClCropper, toPixel: KFunction<Number>, imageInfo: CropperImageInfo, getMinImageSize: KFunction<Size>, imageSize: Size) {
            val w = minOf(props.cropWidth.d(), container.width.d())
            val h = minOf(props.cropHeight.d(), container.height.d())
            cropBox.width = toPixel.px(w)
            cropBox.height = toPixel.px(h)
            // For example, a 375px-wide container with cropWidth 300 gives x = 37.5.
            cropBox.x = toPixel.px((container.width.d() - w) / 2)
            cropBox.y = toPixel.px((container.height.d() - h) / 2)
            // Within reset this runs before setInitialImageSize, so the raise below compares
            // against the previous shown size.
            if (!imageInfo.isLoaded) return
            val min = getMinImageSize.call0()
            if (imageSize.width < min.width || imageSize.height < min.height) {
                imageSize.width = min.width
                imageSize.height = min.height
            }
        }

        /** Moves the image back so that its turned outline covers the box. */
        @JvmStatic
        fun gen_adjustBounds_fn(imageInfo: CropperImageInfo, getRotatedImageSize: KFunction<Size>, container: Size, transform: Transform, cropBox: CropBox, toPixel: KFunction<Number>) {
            if (!imageInfo.isLoaded) return
            val size = getRotatedImageSize.call0()
            fun fit(offset: Number, area: Number, span: Number, start: Number, length: Number): Number {
                // lo and hi are the limits on the image's centre within which the image still
                // spans [start, start + length].
                val lo = start.d() + length.d() - span.d() / 2
                val hi = start.d() + span.d() / 2
                // When the image is narrower than the box (lo > hi) it is centred on the box. For
                // example, a container of 375, a box at 37.5 with width 300 and an image of width
                // 600 give lo 37.5 and hi 337.5; an offset of 200 puts the centre at 387.5, which
                // is clamped to 337.5, so translateX becomes 150.
                val centre = if (lo > hi) start.d() + length.d() / 2 else (area.d() / 2 + offset.d()).coerceIn(lo, hi)
                return toPixel.px(centre - area.d() / 2)
            }
            transform.translateX = fit(transform.translateX, container.width, size.width, cropBox.x, cropBox.width)
            transform.translateY = fit(transform.translateY, container.height, size.height, cropBox.y, cropBox.height)
        }

        /** After a resize the box goes back to the centre; the image moves with it so the same part stays framed. */
        @JvmStatic
        fun gen_centerAndAdjust_fn(imageInfo: CropperImageInfo, imageSize: Size, cropBox: CropBox, touch: TouchState, container: Size, props: GenUniModulesCoolUiComponentsClCropperClCropper, toPixel: KFunction<Number>, transform: Transform, adjustBounds: KFunction<Unit>, rotate: Ref<Number>) {
            // The mode is cleared before the load check, so a resize always ends even with no
            // image.
            touch.mode = ""
            if (!imageInfo.isLoaded) return
            // dx and dy move the box back to the centre. For example, a 200-wide box at x = 100 in
            // a 375 container gives dx = 87.5 - 100 = -12.5.
            val dx = (container.width.d() - cropBox.width.d()) / 2 - cropBox.x.d()
            val dy = (container.height.d() - cropBox.height.d()) / 2 - cropBox.y.d()
            cropBox.x = toPixel.px(cropBox.x.d() + dx)
            cropBox.y = toPixel.px(cropBox.y.d() + dy)
            // The image moves by the same amounts, so the part of the image under the box does not
            // change.
            transform.translateX = toPixel.px(transform.translateX.d() + dx)
            transform.translateY = toPixel.px(transform.translateY.d() + dy)
            val (w, h) = if (turned(rotate)) imageSize.height.d() to imageSize.width.d() else imageSize.width.d() to imageSize.height.d()
            // If the resized box is now larger than the turned image, the image grows until it
            // covers the box before the final clamp.
            grow(imageSize, maxOf(cropBox.width.d() / w, cropBox.height.d() / h), toPixel)
            adjustBounds.call0()
        }

        @JvmStatic
        fun gen_rotate90_fn(rotate: Ref<Number>, imageInfo: CropperImageInfo, getRotatedImageSize: KFunction<Size>, cropBox: CropBox, imageSize: Size, toPixel: KFunction<Number>, adjustBounds: KFunction<Unit>) {
            if (!imageInfo.isLoaded) return
            // Steps through 0, 90, 180 and 270, then wraps back to 0.
            rotate.value = (rotate.value.toInt() + 90) % 360
            val size = getRotatedImageSize.call0()
            // After turning, the image grows only if its turned outline no longer covers the box.
            grow(imageSize, maxOf(cropBox.width.d() / size.width.d(), cropBox.height.d() / size.height.d()), toPixel)
            adjustBounds.call0()
        }

        @JvmStatic
        fun gen_toggleHorizontalFlip_fn(flipHorizontal: Ref<Boolean>) {
            flipHorizontal.value = !flipHorizontal.value
        }

        @JvmStatic
        fun gen_toggleVerticalFlip_fn(flipVertical: Ref<Boolean>) {
            flipVertical.value = !flipVertical.value
        }

        @JvmStatic
        fun gen_reset_fn(initCrop: KFunction<Unit>, flipHorizontal: Ref<Boolean>, flipVertical: Ref<Boolean>, rotate: Ref<Number>, transform: Transform, imageInfo: CropperImageInfo, setInitialImageSize: KFunction<Unit>, adjustBounds: KFunction<Unit>, imageSize: Size, toPixel: KFunction<Number>) {
            // The order matters: the rotation and offset are cleared first so that the following
            // size and clamp steps work on an unturned, centred image.
            flipHorizontal.value = false
            flipVertical.value = false
            rotate.value = 0
            transform.translateX = 0
            transform.translateY = 0
            initCrop.call0()
            setInitialImageSize.call0()
            adjustBounds.call0()
        }

        @JvmStatic
        fun gen_onImageLoaded_fn(imageInfo: CropperImageInfo, reset: KFunction<Unit>, instance: ComponentInternalInstance, e: UniImageLoadEvent) {
            imageInfo.width = e.detail.width
            imageInfo.height = e.detail.height
            imageInfo.isLoaded = true
            // The new natural size is recorded before reset, because each step of reset reads it.
            reset.call0()
        }

        @JvmStatic
        fun gen_onTouchStart_fn(imageInfo: CropperImageInfo, touch: TouchState, transform: Transform, imageSize: Size, e: UniTouchEvent) {
            // A corner's touchstart comes first and has already claimed the gesture.
            if (!imageInfo.isLoaded || touch.mode == "resize" || e.touches.length == 0) return
            val first = e.touches[0]
            // Two or more fingers start a pinch from the current shown size; a single finger
            // starts a move from the current offset.
            if (e.touches.length >= 2) {
                touch.mode = "pinch"
                touch.startDistance = distance(first, e.touches[1])
                touch.startWidth = imageSize.width
                touch.startHeight = imageSize.height
            } else {
                touch.mode = "move"
                touch.startX = first.clientX
                touch.startY = first.clientY
                touch.startTranslateX = transform.translateX
                touch.startTranslateY = transform.translateY
            }
        }

        @JvmStatic
        fun gen_onTouchMove_fn(touch: TouchState, onResizeMove: KFunction<Unit>, transform: Transform, toPixel: KFunction<Number>, getMinImageSizeForPinch: KFunction<Size>, container: Size, props: GenUniModulesCoolUiComponentsClCropperClCropper, imageSize: Size, e: UniTouchEvent) {
            if (e.touches.length == 0) return
            val first = e.touches[0]
            when (touch.mode) {
                "resize" -> (onResizeMove as (UniTouchEvent) -> Unit)(e)
                "move" -> {
                    // The offset follows the finger's total travel and is not clamped here;
                    // onTouchEnd's adjustBounds pulls it back.
                    transform.translateX = toPixel.px(touch.startTranslateX + first.clientX - touch.startX)
                    transform.translateY = toPixel.px(touch.startTranslateY + first.clientY - touch.startY)
                }
                "pinch" -> if (e.touches.length >= 2 && touch.startDistance > 0) {
                    val min = getMinImageSizeForPinch.call0()
                    // A maxScale below 1 counts as 1, and the upper limit is never less than the
                    // container's width.
                    val max = maxOf(min.width.d() * maxOf(props.maxScale.d(), 1.0), container.width.d())
                    // For example, a start width of 600 with the fingers moving from 100 to 150
                    // apart gives 900; with min 300 and maxScale 3 the cap is 900, so the width
                    // stays 900.
                    val w = (touch.startWidth.d() * distance(first, e.touches[1]).d() / touch.startDistance.d()).coerceIn(min.width.d(), max)
                    imageSize.width = toPixel.px(w)
                    // The height follows the starting aspect ratio, so a pinch never distorts the
                    // image.
                    imageSize.height = toPixel.px(w * touch.startHeight.d() / touch.startWidth.d())
                }
            }
        }

        @JvmStatic
        fun gen_onTouchEnd_fn(touch: TouchState, onResizeEnd: KFunction<Unit>, adjustBounds: KFunction<Unit>) {
            // A resize ends by recentring the box; any other gesture, including none, only
            // re-clamps the image.
            if (touch.mode == "resize") onResizeEnd.call0() else adjustBounds.call0()
            touch.mode = ""
        }

        @JvmStatic
        fun gen_onResizeStart_fn(touch: TouchState, isResizing: Ref<Boolean>, showGuideLines: Ref<Boolean>, cropBox: CropBox, e: UniTouchEvent, type: String) {
            if (e.touches.length == 0) return
            touch.mode = "resize"
            touch.corner = type
            touch.startX = e.touches[0].clientX
            touch.startY = e.touches[0].clientY
            // A copy, so that later moves are computed from the box as it was when the resize
            // began.
            touch.startBox = CropBox(cropBox.x, cropBox.y, cropBox.width, cropBox.height)
            isResizing.value = true
            showGuideLines.value = true
        }

        /** Drags the touched corner; the box keeps at least 50px a side and stays in the container. */
        @JvmStatic
        fun gen_onResizeMove_fn(touch: TouchState, cropBox: CropBox, toPixel: KFunction<Number>, container: Size, e: UniTouchEvent) {
            val b = touch.startBox ?: return
            if (e.touches.length == 0) return
            val dx = (e.touches[0].clientX - touch.startX).d()
            val dy = (e.touches[0].clientY - touch.startY).d()
            val min = 50.0
            var left = b.x.d()
            var top = b.y.d()
            var right = left + b.width.d()
            var bottom = top + b.height.d()
            // The letters of touch.corner select the edges. For example, for "tl" with the box
            // spanning 37.5 to 337.5 and dx = +280, the left edge is clamped to 337.5 - 50 =
            // 287.5.
            if ('l' in touch.corner) left = (left + dx).coerceIn(0.0, right - min)
            if ('r' in touch.corner) right = (right + dx).coerceIn(left + min, container.width.d())
            if ('t' in touch.corner) top = (top + dy).coerceIn(0.0, bottom - min)
            if ('b' in touch.corner) bottom = (bottom + dy).coerceIn(top + min, container.height.d())
            cropBox.x = toPixel.px(left)
            cropBox.y = toPixel.px(top)
            cropBox.width = toPixel.px(right - left)
            cropBox.height = toPixel.px(bottom - top)
        }

        @JvmStatic
        fun gen_onResizeEnd_fn(touch: TouchState, isResizing: Ref<Boolean>, centerAndAdjust: KFunction<Unit>, showGuideLines: Ref<Boolean>) {
            isResizing.value = false
            showGuideLines.value = false
            // Clearing the snapshot makes any stray move after the gesture has ended do nothing;
            // centerAndAdjust then clears the mode.
            touch.startBox = null
            centerAndAdjust.call0()
        }

        @JvmStatic
        fun gen_open_fn(visible: Ref<Boolean>, imageUrl: Ref<String>, srcToOpen: String) {
            // The URL is set before the overlay is shown, so the imageUrl watcher starts fetching
            // the size at once.
            imageUrl.value = srcToOpen
            visible.value = true
        }

        @JvmStatic
        fun gen_chooseImage_fn(open: KFunction<Unit>) {
            // One image is picked from the album or the camera, and its first temp path is opened.
            uni_chooseImage(ChooseImageOptions(count = 1, sizeType = _uA("original", "compressed"), sourceType = _uA("album", "camera"), success = fun(res) {
                (open as (String) -> Unit)(res.tempFilePaths[0])
            }))
        }

        @JvmStatic
        fun gen_close_fn(visible: Ref<Boolean>, instance: ComponentInternalInstance) {
            // imageUrl is kept, so opening the same src again skips reloading.
            visible.value = false
            instance.emit("close")
        }

        /**
         * Draws the part of the image file under the box, turned and flipped as shown, at the
         * file's own resolution, into a PNG temp file; resolves with its path.
         */
        @JvmStatic
        fun gen_toPng_fn(canvasId: String, proxy: VueComponent, cropBox: CropBox, imageUrl: Ref<String>, rotate: Ref<Number>, imageSize: Size, transform: Transform, canvasRef: Ref<UniElement>, instance: ComponentInternalInstance): UTSPromise<String> {
            val self = proxy as GenUniModulesCoolUiComponentsClCropperClCropper
            return UTSPromise(fun(resolve: (String) -> Unit, reject: (Any?) -> Unit) {
                try {
                    val src = imageUrl.value
                    val img = (if (src.startsWith("http")) ImageIO.read(URI(src).toURL()) else ImageIO.read(File(src.removePrefix("file://")))) ?: throw UTSError("not an image: $src")
                    // s is file pixels per shown px, taken from the widths. For example, a
                    // 1200px-wide file shown 600 wide gives s = 2, so a 300px box becomes 600
                    // output pixels.
                    val s = img.width / imageSize.width.d()
                    val out = BufferedImage(maxOf(1, Math.round(cropBox.width.d() * s).toInt()), maxOf(1, Math.round(cropBox.height.d() * s).toInt()), BufferedImage.TYPE_INT_ARGB)
                    // The steps apply to image points from last to first: shrink to shown px, move
                    // the image's centre to the origin, rotate, flip, move to the image centre
                    // relative to the box corner, then scale up to file pixels.
                    val at = AffineTransform()
                    at.scale(s, s)
                    at.translate(self.area.width.d() / 2 + transform.translateX.d() - cropBox.x.d(), self.area.height.d() / 2 + transform.translateY.d() - cropBox.y.d())
                    at.scale(if (self.flipX.value) -1.0 else 1.0, if (self.flipY.value) -1.0 else 1.0)
                    at.rotate(java.lang.Math.toRadians(rotate.value.d()))
                    at.translate(-imageSize.width.d() / 2, -imageSize.height.d() / 2)
                    at.scale(1 / s, 1 / s)
                    val g = out.createGraphics()
                    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
                    g.drawImage(img, at, null)
                    g.dispose()
                    // The temp file is deleted when the JVM exits, so the path stays valid only
                    // while the process runs.
                    val file = File.createTempFile("crop", ".png").apply { deleteOnExit() }
                    ImageIO.write(out, "png", file)
                    resolve(file.path)
                } catch (e: Throwable) {
                    // Any failure while reading, drawing or writing rejects with a message
                    // prefixed by toPng:fail.
                    reject(UTSError("toPng:fail " + e.message))
                }
            })
        }

        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("crop" to null, "close" to null)
        /**
         * A maxScale below 1 is treated as 1 by pinch, and cropWidth and cropHeight are limited to
         * the container by initCrop.
         */
        var props = _nP(_uM("cropWidth" to _uM("type" to "Number", "default" to 300), "cropHeight" to _uM("type" to "Number", "default" to 300), "maxScale" to _uM("type" to "Number", "default" to 3)))
        var propsNeedCastKeys: UTSArray<String> = _uA("cropWidth", "cropHeight", "maxScale")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
