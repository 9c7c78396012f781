/*
 * Proxies a CropperImageInfo. Every property read goes through _tRG with the readonly and shallow
 * flags, and every write goes to the wrapped __v_raw through __v_canSet and _tRS.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class CropperImageInfoReactiveObject(
    override var `__v_raw`: CropperImageInfo,
    override var `__v_isReadonly`: Boolean,
    override var `__v_isShallow`: Boolean,
    override var `__v_skip`: Boolean,
):CropperImageInfo(`__v_raw`.width,`__v_raw`.height,`__v_raw`.isLoaded),IUTSReactive<CropperImageInfo>{
    /**
     * Builds another proxy over the same raw object, so both proxies share one CropperImageInfo
     * and differ only in their flags.
     */
    override fun `__v_clone`(`__v_isReadonly`: Boolean, `__v_isShallow`: Boolean, `__v_skip`: Boolean): CropperImageInfoReactiveObject{
        return CropperImageInfoReactiveObject(this.`__v_raw`, `__v_isReadonly`, `__v_isShallow`, `__v_skip`)
    }
    override var width:Number
        get() = _tRG(__v_raw,"width",this.`__v_raw`.width, this.`__v_isReadonly`, this.`__v_isShallow`)
        set(value){
            // If __v_canSet refuses, the write is dropped without error and the raw width keeps
            // its value.
            if (!this.`__v_canSet`("width")) {
                return
            }
            // The old value is captured before the assignment so _tRS gets both the previous and
            // the new width, for example 100 and then 200. Read afterwards, it would pass 200
            // twice.
            var oldValue = this.`__v_raw`.width
            this.`__v_raw`.width = value
            _tRS(this.`__v_raw`, "width", oldValue, value)
        }
    override var height:Number
        get() = _tRG(__v_raw,"height",this.`__v_raw`.height, this.`__v_isReadonly`, this.`__v_isShallow`)
        set(value){
            if (!this.`__v_canSet`("height")) {
                return
            }
            var oldValue = this.`__v_raw`.height
            this.`__v_raw`.height = value
            _tRS(this.`__v_raw`, "height", oldValue, value)
        }
    override var isLoaded:Boolean
        get() = _tRG(__v_raw,"isLoaded",this.`__v_raw`.isLoaded, this.`__v_isReadonly`, this.`__v_isShallow`)
        set(value){
            if (!this.`__v_canSet`("isLoaded")) {
                return
            }
            var oldValue = this.`__v_raw`.isLoaded
            this.`__v_raw`.isLoaded = value
            _tRS(this.`__v_raw`, "isLoaded", oldValue, value)
        }
}
