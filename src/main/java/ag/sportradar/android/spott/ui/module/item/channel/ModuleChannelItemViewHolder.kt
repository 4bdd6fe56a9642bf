/*
 * Shows one channel as a list item built by the app's moduleVideosUiDelegate. bind picks an image
 * and chooses text from whichever of the current or next event is live. bindBadges adds or removes
 * a "playing" label. ModuleChannelsAdapter calls bind and then bindBadges for each position, and a
 * click reports the last bound channel both to the hosting context's listener and through
 * onAction.
 */
package ag.sportradar.android.spott.ui.module.item.channel

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Image
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.toPx
import ag.sportradar.android.spott.ui.listener.OnChannelClickListener
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedItemViewHolder
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosItemView

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.squareup.picasso.Picasso

class ModuleChannelItemViewHolder(private val parent: ViewGroup, horizontal: Boolean) : ModuleMixedItemViewHolder<Channel>(getApp(parent.context).moduleVideosUiDelegate.createItem(parent.context, horizontal)) {

    private var channel: Channel? = null
    /**
     * The delegate's item must be a ModuleVideosItemView, otherwise this cast throws while the
     * holder is being constructed.
     */
    private val videosItemView = itemView as ModuleVideosItemView
    private val listener: OnChannelClickListener?

    init {
        // The listener is set only when the parent's context implements OnChannelClickListener,
        // and stays null otherwise.
        listener = if (parent.context is OnChannelClickListener) parent.context as OnChannelClickListener else null

        // Horizontal items wrap their width and fill the height so they sit side by side; vertical
        // items take the full width instead.
        if (horizontal) {

            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)

        } else {

            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // channel is read when the click happens, so a recycled holder reports its latest channel,
        // and a click before the first bind does nothing.
        itemView.setOnClickListener {
            channel?.let {
                listener?.onChannelClick(it)
                onAction(ModuleActionMixed(it))
            }
        }
    }

    override fun bind(data: Channel) {
        channel = data

        val teaser = data.teaser

        // The teaser at 400x225 is used if present, otherwise the fallback image at 480x270.
        val teaserUrl = teaser?.url(parent.context, Image.Size._400x225)
                ?: data.fallbackImage?.url(parent.context, Image.Size._480x270)

        if (teaserUrl != null) {
            Picasso
                    .get()
                    .load(teaserUrl)
                    .into(videosItemView.image())
        } else {
            // Clearing the image keeps a recycled view from showing the previous channel's
            // picture.
            videosItemView.image()?.setImageDrawable(null)
        }

        val currentEvent = data.currentlyPlaying
        val nextEvent = data.nextPlaying
        data.fallbackBaseConfigEventContent

        // A live current event wins, then a live next event, then the channel's display name. For
        // example, if the current event is not live but the next one is, the next event's titles
        // are shown.
        if (currentEvent != null && currentEvent.isLive) {

            // The alternative title and description take precedence over the event content's own.
            videosItemView.title()?.text =
                    currentEvent.alternativeTitle ?: currentEvent.content.title

            videosItemView.description()?.text =
                    currentEvent.alternativeDescription ?: currentEvent.content.description

            videosItemView.title()?.setLines(1)
            // The description is made visible again because an earlier bind through the
            // display-name branch may have hidden it.
            videosItemView.description()?.visibility = View.VISIBLE

        } else if (nextEvent != null && nextEvent.isLive) {

            videosItemView.title()?.text =
                    nextEvent.alternativeTitle ?: nextEvent.content.title

            videosItemView.description()?.text =
                    nextEvent.alternativeDescription ?: nextEvent.content.description

            videosItemView.title()?.setLines(1)
            videosItemView.description()?.visibility = View.VISIBLE

        } else {

            // With no live event, the title gets two lines and the description is hidden.
            videosItemView.title()?.text = data.displayName
            videosItemView.title()?.setLines(2)
            videosItemView.description()?.visibility = View.GONE
        }

        // The live overlay is hidden for every channel, whatever branch ran above.
        videosItemView.liveOverlay()?.visibility = View.GONE
    }

    fun bindBadges(playing: Boolean) {
        // If the item view has no badge container, nothing is changed.
        val badges = videosItemView.badges() ?: return

        // Existing badges are removed first, so rebinding does not stack them and playing false
        // leaves none.
        badges.removeAllViews()

        if (playing) {
            badges.addView(View
                    .inflate(parent.context, R.layout.badge_channel, null)
                    .apply {
                        findViewById<TextView>(R.id.text)
                                .setText("playing")

                        layoutParams = FrameLayout
                                .LayoutParams(
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT,
                                        Gravity.START or Gravity.TOP)
                                .apply {
                                    // A top and start margin of 5 is converted through toPx, and
                                    // the badge is pinned to the top-start corner.
                                    setMargins(5.toPx(), 5.toPx(), 0, 0)
                                }
                    })
        }
    }
}
