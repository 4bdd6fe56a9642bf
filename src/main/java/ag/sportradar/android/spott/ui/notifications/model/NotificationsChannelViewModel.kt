package ag.sportradar.android.spott.ui.notifications.model

import ag.sportradar.android.spott.api.model.Notifications

/**
 * One push channel with its switch; a toggle is reported to the listener.
 */
class NotificationsChannelViewModel(
    val channel: Notifications.Channel,
    val active: Boolean,
    private val listener: NotificationsChannelChangedListener
) {
    fun onActiveChanged(active: Boolean) {
        if (active != this.active) listener.onChannelChanged(channel, active)
    }

    interface NotificationsChannelChangedListener {
        fun onChannelChanged(channel: Notifications.Channel, active: Boolean)
    }
}
