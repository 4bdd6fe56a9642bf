/*
 * Supplies the OTT variant of the teaser UI. It creates OTT item views, always shows the category
 * line, and builds status badges from a video's distribution type and status. Streams get a start
 * time badge when announced and a live badge when live. VOD videos get a play badge with the date
 * when announced or live. Any other combination, including null types, adds nothing.
 */
package ag.sportradar.android.spott.ui.module.item.teaser

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Video

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import org.joda.time.DateTimeZone

open class OTTModuleTeaserUi : ModuleTeaserUiDelegate() {

    override fun createItem(context: Context): ModuleTeaserItemView = OTTModuleTeaserItemView(context)

    override fun createItemBadges(container: ViewGroup, v: Video) {
        val status = v.status?.type()
        val type = v.distributionType?.type()
        // Badges are only appended here. The container is never cleared, so the caller decides
        // whether earlier badges remain.
        if (type == Video.DistributionType.Type.STREAM) {
            if (status == Video.Status.Type.Announced) {
                // The badge is inflated unattached so its text can be set before it is added to
                // the container.
                val badge = LayoutInflater.from(container.context).inflate(R.layout.ott_badge_pre, container, false)
                badge.findViewById<TextView>(R.id.badgeText).text =
                    v.startTime.withZone(DateTimeZone.getDefault()).toString("dd.MM '|' HH:mm")
                container.addView(badge)
            } else if (status == Video.Status.Type.Live) {
                // This inflate call attaches the live badge straight to the container, so no
                // addView is needed.
                View.inflate(container.context, R.layout.ott_badge_live, container)
            }
        } else if (type == Video.DistributionType.Type.VOD) {
            if (status == Video.Status.Type.Announced || status == Video.Status.Type.Live) {
                val badge = LayoutInflater.from(container.context).inflate(R.layout.ott_badge_post, container, false)
                // The post badge always shows the play icon. Its text is the start date in the
                // device's zone, so 5 March 2024 renders as "05.03.2024".
                badge.findViewById<ImageView>(R.id.badgeIcon).setImageResource(R.drawable.ic_play)
                badge.findViewById<TextView>(R.id.badgeText).text =
                    v.startTime.withZone(DateTimeZone.getDefault()).toString("dd.MM.yyyy")
                container.addView(badge)
            }
        }
    }

    override fun showCategory(): Boolean = true
}
