package ag.sportradar.android.spott.ui.notifications.model

/**
 * Title row of the notifications page.
 */
class NotificationsHeaderViewModel(val title: String)
