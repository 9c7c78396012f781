/*
 * Describes an image by src, height, width and compressedSrc, all optional and null by default.
 * __v_create wraps it in an ImageInfoReactiveObject with the given flags.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
open class ImageInfo (
    open var src:String? = null,
    open var height:Number? = null,
    open var width:Number? = null,
    open var compressedSrc:String? = null,
):UTSReactiveObject(){
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject{
        return ImageInfoReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
