/*
 * Holds an image's width, height and loaded flag as a reactive object. __v_create wraps this
 * instance in a CropperImageInfoReactiveObject with the requested readonly, shallow and skip
 * flags.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class CropperImageInfo (
    @JsonNotNull
    open var width:Number,
    @JsonNotNull
    open var height:Number,
    @JsonNotNull
    open var isLoaded:Boolean = false,
):UTSReactiveObject(){
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject{
        return CropperImageInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
