/*
 * Carries the access and refresh tokens of a login reply, each with its own expiry value, as a
 * plain non-reactive object.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class LoginResponse (
    @JsonNotNull
    var accessToken: String,
    @JsonNotNull
    var accessTokenExpiresIn: Number,
    @JsonNotNull
    var refreshToken: String,
    @JsonNotNull
    var refreshTokenExpiresIn: Number,
): UTSObject()
