// Stand-in for the Pushwoosh push SDK's notification settings (see com/pushwoosh/Pushwoosh.kt).
package com.pushwoosh.notification

object PushwooshNotificationSettings {
    /** Whether several notifications are shown at once instead of the latest only. */
    private var multiNotification = false

    @JvmStatic
    fun setMultiNotificationMode(on: Boolean) {
        multiNotification = on
    }
}
