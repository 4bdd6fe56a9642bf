// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the overlay the player shows
// in its container on an error (icon and message); apps override the icon and its colour.
package ag.sportradar.avvplayer.player.error

import ag.sportradar.avvplayer.player.skin.Skin
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

open class AVVDefaultErrorOverlay {

    open fun getErrorIconRes(): Int = android.R.drawable.ic_dialog_alert

    open fun getErrorIconColor(skin: Skin): Int = skin.colors.labelActive.graphicalColor

    fun createView(parent: ViewGroup, error: AVVError, skin: Skin): View =
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(ImageView(context).apply {
                setImageResource(getErrorIconRes())
                setColorFilter(getErrorIconColor(skin))
            })
            addView(TextView(context).apply {
                text = error.message
                setTextColor(skin.colors.labelActive.graphicalColor)
                gravity = Gravity.CENTER
            })
        }
}
