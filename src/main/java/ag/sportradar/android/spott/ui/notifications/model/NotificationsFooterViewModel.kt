package ag.sportradar.android.spott.ui.notifications.model

/**
 * Info text below the channels of the notifications page.
 */
class NotificationsFooterViewModel(val text: String)
