package uts.sdk.modules.coolVibrate

// The plugin vibrates through the Android context, and none runs here, so a call does nothing.
@Suppress("UNUSED_PARAMETER")
fun vibrate(duration: Number) {
}
