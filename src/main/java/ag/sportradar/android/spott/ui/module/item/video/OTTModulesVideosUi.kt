/*
 * Default OTT delegate: creates OTT tiles, always shows descriptions, and draws a badge chosen by
 * the video's distribution type and status.
 */
package ag.sportradar.android.spott.ui.module.item.video

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Video
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.joda.time.DateTimeZone

open class OTTModulesVideosUi : ModuleVideosUiDelegate() {

    override fun createItem(context: Context, horizontal: Boolean): ModuleVideosItemView = OTTModuleVideosItemView(context, horizontal)

    /**
     * Adds at most one badge. Any other combination, including a null status or a null
     * distribution type, leaves the container empty.
     */
    override fun createItemBadges(container: FrameLayout, v: Video) {
        val status = v.status?.type()
        val distributionType = v.distributionType?.type()

        when {
            distributionType == Video.DistributionType.Type.STREAM -> {
                when {
                    status == Video.Status.Type.Announced -> {
                        // Inflated with attachToRoot false so the badge view itself is returned
                        // and its text can be set before it is added.
                        val badge = LayoutInflater.from(container.context).inflate(R.layout.ott_badge_pre, container, false)
                        // The start time is shown in the device's time zone as day.month, a
                        // literal pipe, then hour:minute.
                        badge.findViewById<TextView>(R.id.badgeText).text = v.startTime.withZone(DateTimeZone.getDefault()).toString("dd.MM '|' HH:mm")
                        container.addView(badge)
                    }
                    status == Video.Status.Type.Live -> {
                        // The live badge needs no data, so it is inflated straight into the
                        // container.
                        View.inflate(container.context, R.layout.ott_badge_live, container)
                    }
                }
            }
            distributionType == Video.DistributionType.Type.VOD -> {
                when {
                    // A VOD video shows a play icon and the full date when it is announced or
                    // live; any other status gets no badge.
                    status == Video.Status.Type.Announced
                            || status == Video.Status.Type.Live -> {
                        val badge = LayoutInflater.from(container.context).inflate(R.layout.ott_badge_post, container, false)
                        badge.findViewById<ImageView>(R.id.badgeIcon).setImageResource(R.drawable.ic_play)
                        badge.findViewById<TextView>(R.id.badgeText).text = v.startTime.withZone(DateTimeZone.getDefault()).toString("dd.MM.yyyy")
                        container.addView(badge)
                    }
                }
            }
        }
    }

    override fun showDescription(): Boolean = true
}
