/*
 * Implements a swipeable image carousel whose logic sits in static companion functions that
 * receive every ref they touch. setup creates those refs plus plain mutable boxes and builds
 * Setup* callables over them. It wires those callables to touch events, lifecycle hooks, the
 * exposed API and the render function. Touch handlers, the autoplay interval and handleNext change
 * activeIndex or slideOffset. A watch on activeIndex then recomputes the offset, and rendering
 * translates the track by slideOffset. Mounting measures the element and then starts autoplay;
 * unmounting stops it.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.*
import io.dcloud.uts.*
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KFunction0
import kotlin.reflect.KFunction1

/** A banner slide, as the item slot gets it. */
open class Item(open var url: String) : UTSObject()

/**
 * className is added to the root's classes, and image is read through clPt for each image's extra
 * class; both are optional.
 */
open class ClBannerPassThrough(open var className: String? = null, open var image: UTSJSONObject? = null) : UTSObject()

/**
 * Slides of images side by side, one shown at a time: a horizontal swipe past a third of the width
 * (or a quick flick) moves to the next or previous one, handleNext advances (wrapping), autoplay
 * advances every 3 s while untouched. Every change of the shown slide emits change(index).
 */
open class GenUniModulesCoolUiComponentsClBannerClBanner : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var list: UTSArray<String> by `$props`
    open var height: Any? by `$props`
    open var showDots: Boolean by `$props`
    open var autoplay: Boolean by `$props`
    open var imageMode: String by `$props`
    open var pt: Any? by `$props`
    companion object {
        @JvmStatic
        fun gen_handleNext_fn(activeIndex: Ref<Number>, props: GenUniModulesCoolUiComponentsClBannerClBanner) {
            // Modulo wraps the last slide back to 0, e.g. 3 slides at index 2 go to 0; an empty
            // list leaves the index alone instead of taking a modulo by zero.
            if (props.list.length > 0) activeIndex.value = (activeIndex.value.toInt() + 1) % props.list.length
        }
        @JvmStatic
        fun gen_clearAutoplay_fn(autoplayTimer: ObjectRef<Number>) {
            clearInterval(autoplayTimer.element)
            autoplayTimer.element = 0
        }
        @JvmStatic
        fun gen_startAutoplay_fn(props: GenUniModulesCoolUiComponentsClBannerClBanner, clearAutoplay: KFunction0<Unit>, isTouching: Ref<Boolean>, isAnimating: Ref<Boolean>, autoplayTimer: ObjectRef<Number>, activeIndex: Ref<Number>) {
            // Clearing first means repeated calls never leave two intervals running.
            clearAutoplay()
            if (!props.autoplay || props.list.length < 2) return
            autoplayTimer.element = setInterval(fun() {
                // The interval keeps running during a touch or animation; only those ticks are
                // skipped.
                if (!isTouching.value && !isAnimating.value) activeIndex.value = (activeIndex.value.toInt() + 1) % props.list.length
            }, 3000)
        }
        @JvmStatic
        fun gen_getRect_fn(proxy: VueComponent, bannerWidth: Ref<Number>, calculateSlideWidth: KFunction0<Unit>, updateSlidePosition: KFunction0<Unit>) {
            // The measurement is asynchronous; with no element nothing happens and bannerWidth
            // stays 0, so every computed offset is 0.
            proxy.`$el`?.getBoundingClientRectAsync()?.then(fun(rect: DOMRect) {
                bannerWidth.value = rect.width
                // bannerWidth is set first because both following calls read it.
                calculateSlideWidth()
                updateSlidePosition()
            })
        }
        @JvmStatic
        fun gen_getSlideWidth_fn(props: GenUniModulesCoolUiComponentsClBannerClBanner, bannerWidth: Ref<Number>, p0: Number): Number = bannerWidth.value
        @JvmStatic
        fun gen_calculateSlideWidth_fn(bannerWidth: Ref<Number>, props: GenUniModulesCoolUiComponentsClBannerClBanner, slideWidth: Ref<Number>) {
            // slideWidth is kept equal to bannerWidth; the render function reads slideOffset, not
            // this value.
            slideWidth.value = bannerWidth.value
        }
        @JvmStatic
        fun gen_updateSlidePosition_fn(bannerWidth: Ref<Number>, positionUpdateTimer: ObjectRef<Number>, activeIndex: Ref<Number>, props: GenUniModulesCoolUiComponentsClBannerClBanner, slideOffset: Ref<Number>) {
            clearTimeout(positionUpdateTimer.element)
            positionUpdateTimer.element = 0
            // The track shifts left by whole slides, e.g. index 2 with a 375 px banner gives -750
            // px.
            slideOffset.value = -activeIndex.value.toDouble() * bannerWidth.value.toDouble()
        }
        @JvmStatic
        fun gen_handleSlideClick_fn(ins: ComponentInternalInstance, p0: Number) {
            ins.emit("click", p0)
        }
        // touchHorizontal: 0 undecided, 1 a horizontal swipe, 2 a vertical one (left to the page).
        @JvmStatic
        fun gen_onTouchStart_fn(props: GenUniModulesCoolUiComponentsClBannerClBanner, isTouching: Ref<Boolean>, clearAutoplay: KFunction0<Unit>, isAnimating: Ref<Boolean>, touchStartPoint: Ref<Number>, touchStartY: ObjectRef<Number>, touchHorizontal: ObjectRef<Number>, touchStartTimestamp: Ref<Number>, initialOffset: Ref<Number>, slideOffset: Ref<Number>, p0: UniTouchEvent) {
            // With fewer than two slides isTouching stays false, so the move and end handlers
            // return at once.
            if (props.list.length < 2) return
            isTouching.value = true
            // Autoplay stays off for the whole gesture and is restarted in onTouchEnd.
            clearAutoplay()
            isAnimating.value = false
            touchStartPoint.value = p0.touches[0].clientX
            touchStartY.element = p0.touches[0].clientY
            touchHorizontal.element = 0
            touchStartTimestamp.value = Date.now()
            // The offset at touch start, to which each move adds the finger's travel.
            initialOffset.value = slideOffset.value
        }
        @JvmStatic
        fun gen_onTouchMove_fn(props: GenUniModulesCoolUiComponentsClBannerClBanner, isTouching: Ref<Boolean>, touchStartPoint: Ref<Number>, touchHorizontal: ObjectRef<Number>, touchStartY: ObjectRef<Number>, slideOffset: Ref<Number>, initialOffset: Ref<Number>, p0: UniTouchEvent) {
            if (!isTouching.value) return
            val dx = p0.touches[0].clientX.toDouble() - touchStartPoint.value.toDouble()
            val dy = p0.touches[0].clientY.toDouble() - touchStartY.element.toDouble()
            // The direction is fixed on the first move and kept for the rest of the gesture; ties
            // count as horizontal. E.g. dx 5 with dy -12 gives 2, so the track stays still.
            if (touchHorizontal.element.toInt() == 0) touchHorizontal.element = if (kotlin.math.abs(dx) >= kotlin.math.abs(dy)) 1 else 2
            // e.g. an initialOffset of -375 and a dx of -40 put the track at -415 px.
            if (touchHorizontal.element.toInt() == 1) slideOffset.value = initialOffset.value.toDouble() + dx
        }
        @JvmStatic
        fun gen_onTouchEnd_fn(props: GenUniModulesCoolUiComponentsClBannerClBanner, isTouching: Ref<Boolean>, touchStartY: ObjectRef<Number>, touchHorizontal: ObjectRef<Number>, isAnimating: Ref<Boolean>, slideOffset: Ref<Number>, initialOffset: Ref<Number>, touchStartTimestamp: Ref<Number>, activeIndex: Ref<Number>, getSlideWidth: KFunction1<Number, Number>, updateSlidePosition: KFunction0<Unit>, startAutoplay: KFunction0<Unit>) {
            if (!isTouching.value) return
            isTouching.value = false
            if (touchHorizontal.element.toInt() == 1) {
                // The travel is taken from the offset change, which equals the last horizontal
                // move's dx.
                val dx = slideOffset.value.toDouble() - initialOffset.value.toDouble()
                // A flick takes under 300 ms and covers over 20 px.
                val quick = Date.now().toDouble() - touchStartTimestamp.value.toDouble() < 300 && kotlin.math.abs(dx) > 20
                // With a 375 px slide, the distance threshold is 125 px.
                if (kotlin.math.abs(dx) > getSlideWidth(activeIndex.value).toDouble() / 3 || quick) {
                    // A leftward swipe (dx < 0) goes to the next slide and a rightward one to the
                    // previous. The result is clamped, so unlike handleNext a swipe never wraps,
                    // e.g. a left swipe on the last slide stays put.
                    activeIndex.value = (activeIndex.value.toInt() + (if (dx < 0) 1 else -1)).coerceIn(0, props.list.length - 1)
                }
            }
            isAnimating.value = true
            // Snaps the track to the active slide, which moves it back when the index did not
            // change; a changed index also triggers the watch, which repositions again and emits
            // change.
            updateSlidePosition()
            isAnimating.value = false
            startAutoplay()
        }

        var setup: (GenUniModulesCoolUiComponentsClBannerClBanner, SetupContext) -> Any? = fun(p, ctx): Any? {
            val __ins = getCurrentInstance()!!
            val activeIndex = ref<Number>(0)
            val bannerWidth = ref<Number>(0)
            val slideWidth = ref<Number>(0)
            val slideOffset = ref<Number>(0)
            val initialOffset = ref<Number>(0)
            val touchStartPoint = ref<Number>(0)
            val touchStartTimestamp = ref<Number>(0)
            val isTouching = ref(false)
            val isAnimating = ref(false)
            // Plain ObjectRef boxes hold touch and timer state that is not reactive, so changing
            // it never re-renders.
            fun box() = ObjectRef<Number>().apply { element = 0 }
            val touchStartY = box()
            val touchHorizontal = box()
            val autoplayTimer = box()
            val positionUpdateTimer = box()
            // Converts pt through Gson with the type token; a null pt becomes an empty object, so
            // neither field is set.
            val pt = computed { JSON.convert(p.pt ?: _uO(), ClBannerPassThroughTypeToken().type) as ClBannerPassThrough }
            // Each callable is built after the ones it receives, so this order must be kept.
            val clearAutoplay = SetupClearAutoplay(autoplayTimer)
            val startAutoplay = SetupStartAutoplay(p, clearAutoplay::invoke, isTouching, isAnimating, autoplayTimer, activeIndex)
            val handleNext = SetupHandleNext(activeIndex, p)
            val getSlideWidth = SetupGetSlideWidth(p, bannerWidth)
            val calculateSlideWidth = SetupCalculateSlideWidth(bannerWidth, p, slideWidth)
            val updateSlidePosition = SetupUpdateSlidePosition(bannerWidth, positionUpdateTimer, activeIndex, p, slideOffset)
            val getRect = SetupGetRect(__ins.proxy!!, bannerWidth, calculateSlideWidth::invoke, updateSlidePosition::invoke)
            val handleSlideClick = SetupHandleSlideClick(__ins)
            val onTouchStart = SetupOnTouchStart(p, isTouching, clearAutoplay::invoke, isAnimating, touchStartPoint, touchStartY, touchHorizontal, touchStartTimestamp, initialOffset, slideOffset)
            val onTouchMove = SetupOnTouchMove(p, isTouching, touchStartPoint, touchHorizontal, touchStartY, slideOffset, initialOffset)
            val onTouchEnd = SetupOnTouchEnd(p, isTouching, touchStartY, touchHorizontal, isAnimating, slideOffset, initialOffset, touchStartTimestamp, activeIndex, getSlideWidth::invoke, updateSlidePosition::invoke, startAutoplay::invoke)
            // Swipes, autoplay ticks and handleNext only change the index; this watch repositions
            // the track and emits change for each of them.
            watch(activeIndex, fun() {
                updateSlidePosition()
                __ins.emit("change", activeIndex.value)
            })
            onMounted(fun() {
                // The element is measured before autoplay starts; until the measurement resolves,
                // any index change computes a zero offset.
                getRect()
                startAutoplay()
            })
            // Without this, the interval would keep firing after the component is gone.
            onUnmounted(fun() { clearAutoplay() })
            ctx.expose(_uM("handleNext" to handleNext))
            return fun(): Any? {
                // Touch handlers sit on the root, so a swipe anywhere on the banner moves the
                // track; height goes through clUnit and defaults to 300.
                return _cE("view", _uM("class" to clCls("cl-banner", pt.value.className), "style" to _uM("height" to clUnit(p.height)), "onTouchstart" to onTouchStart, "onTouchmove" to onTouchMove, "onTouchend" to onTouchEnd), _uA(
                    _cE("view", _uM("class" to "cl-banner__track", "style" to _uM("transform" to "translateX(${slideOffset.value}px)")), p.list.map { url, i ->
                        _cE("view", _uM("key" to i, "class" to clCls("cl-banner__item", if (numberEquals(i, activeIndex.value)) "is-active" else null), "onClick" to fun() { handleSlideClick(i) }), _uA(
                            renderSlot(p.`$slots`, "item", GenUniModulesCoolUiComponentsClBannerClBannerSlotDataItem(Item(url), i), fun(): Any? {
                                // This is the fallback used when no item slot is given: the plain
                                // image, with the image pass-through class and imageMode.
                                return _cE("image", _uM("class" to clCls("cl-banner__image", clPt(pt.value.image, "className")), "src" to url, "mode" to p.imageMode))
                            })
                        ))
                    }),
                    if (p.showDots) _cE("view", _uM("class" to "cl-banner__dots"), p.list.map { _, i -> _cE("view", _uM("class" to clCls("cl-banner__dot", if (numberEquals(i, activeIndex.value)) "is-active" else null))) }) else _cC("v-if", true)
                ))
            }
        }
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy { _nCS(_uA()) }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * change carries the new active index, and click carries the tapped slide's index.
         */
        var emits: Map<String, Any?> = _uM("change" to null, "click" to null)
        var props = _nP(_uM("list" to _uM("type" to "Array", "default" to fun(): UTSArray<String> { return _uA() }), "height" to _uM("default" to 300), "showDots" to _uM("type" to "Boolean", "default" to true), "autoplay" to _uM("type" to "Boolean", "default" to true), "imageMode" to _uM("type" to "String", "default" to "aspectFill"), "pt" to _uM("default" to null)))
        var propsNeedCastKeys: UTSArray<String> = _uA("showDots", "autoplay")
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
