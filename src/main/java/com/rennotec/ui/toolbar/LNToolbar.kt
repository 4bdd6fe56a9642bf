/*
 * Shows the same logo drawable whatever the config holds, hiding it when the host is
 * NotificationsActivity.
 */
package com.rennotec.ui.toolbar

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.ui.notifications.NotificationsActivity
import ag.sportradar.android.spott.ui.toolbar.ToolbarUi
import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.rennotec.R

class LNToolbar : ToolbarUi() {

    override fun bindToolbarLogo(imageView: ImageView, config: Config, host: Activity) {
        imageView.setImageResource(R.drawable.ln_logo)
        if (host is NotificationsActivity) {
            imageView.visibility = View.GONE
        } else {
            // Both branches set visibility, so the result never depends on the view's earlier
            // state.
            imageView.visibility = View.VISIBLE
        }
    }
}
