/*
 * Callback that reports which Channel the user clicked.
 */
package ag.sportradar.android.spott.ui.listener

import ag.sportradar.android.spott.api.model.Channel

interface OnChannelClickListener {

    fun onChannelClick(channel: Channel)
}
