/*
 * Config object for the avatar-cropper page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3AvatarCropperPage internal constructor() : UTSJSONObject() {
    var path: String = "avatar-cropper";
}
