/*
 * Proxies an ImageInfo. Reads go through _tRG with the readonly and shallow flags. Writes go to
 * the wrapped __v_raw once __v_canSet allows them, and are then reported to _tRS.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The superclass constructor gets the raw values only to fill its parameters. The overridden
 * properties below never use those inherited fields.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class ImageInfoReactiveObject(
    override var `__v_raw`: ImageInfo,
    override var `__v_isReadonly`: Boolean,
    override var `__v_isShallow`: Boolean,
    override var `__v_skip`: Boolean,
):ImageInfo(`__v_raw`.src,`__v_raw`.height,`__v_raw`.width,`__v_raw`.compressedSrc),IUTSReactive<ImageInfo>{
    /**
     * Returns a new proxy that wraps the same raw ImageInfo with new flags, so changes made
     * through either proxy are seen by both.
     */
    override fun `__v_clone`(`__v_isReadonly`: Boolean, `__v_isShallow`: Boolean, `__v_skip`: Boolean): ImageInfoReactiveObject{
        return ImageInfoReactiveObject(this.`__v_raw`, `__v_isReadonly`, `__v_isShallow`, `__v_skip`)
    }
    override var src:String?
        get() = _tRG(__v_raw,"src",this.`__v_raw`.src, this.`__v_isReadonly`, this.`__v_isShallow`)
        set(value){
            // A refused write returns without error and leaves src unchanged. Null is a valid
            // value both here and in the raw field.
            if (!this.`__v_canSet`("src")) {
                return
            }
            var oldValue = this.`__v_raw`.src
            this.`__v_raw`.src = value
            _tRS(this.`__v_raw`, "src", oldValue, value)
        }
    override var height:Number?
        get() = _tRG(__v_raw,"height",this.`__v_raw`.height, this.`__v_isReadonly`, this.`__v_isShallow`)
        set(value){
            if (!this.`__v_canSet`("height")) {
                return
            }
            // The old height is saved first so _tRS receives both values, for example null and
            // then 480 when a height is set for the first time.
            var oldValue = this.`__v_raw`.height
            this.`__v_raw`.height = value
            _tRS(this.`__v_raw`, "height", oldValue, value)
        }
    override var width:Number?
        get() = _tRG(__v_raw,"width",this.`__v_raw`.width, this.`__v_isReadonly`, this.`__v_isShallow`)
        set(value){
            if (!this.`__v_canSet`("width")) {
                return
            }
            var oldValue = this.`__v_raw`.width
            this.`__v_raw`.width = value
            _tRS(this.`__v_raw`, "width", oldValue, value)
        }
    override var compressedSrc:String?
        get() = _tRG(__v_raw,"compressedSrc",this.`__v_raw`.compressedSrc, this.`__v_isReadonly`, this.`__v_isShallow`)
        set(value){
            if (!this.`__v_canSet`("compressedSrc")) {
                return
            }
            var oldValue = this.`__v_raw`.compressedSrc
            this.`__v_raw`.compressedSrc = value
            _tRS(this.`__v_raw`, "compressedSrc", oldValue, value)
        }
}
