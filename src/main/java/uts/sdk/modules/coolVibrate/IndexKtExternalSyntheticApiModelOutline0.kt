/*
 * Static factories wrap the NotificationChannel and Notification.Builder constructors for JVM
 * callers, next to two methods that do nothing.
 */
package uts.sdk.modules.coolVibrate

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context

// Helpers that construct notification objects; the no-op methods are intentionally empty.
object IndexKtExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun doNothingAgain() {}

    @JvmStatic
    fun newNotificationBuilder(context: Context, channelId: String): Notification.Builder {
        // This two-argument constructor needs API level 26; channelId should match a registered
        // channel.
        return Notification.Builder(context, channelId)
    }

    @JvmStatic
    fun newNotificationChannel(
        channelId: String,
        name: CharSequence,
        importance: Int,
    ): NotificationChannel {
        // Importance takes a NotificationManager IMPORTANCE_ constant; the channel applies only
        // after createNotificationChannel registers it.
        return NotificationChannel(channelId, name, importance)
    }

    @JvmStatic
    fun doNothing() {}
}
