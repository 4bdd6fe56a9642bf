/*
 * Lists channels with ModuleChannelItemViewHolder and marks as playing the one whose id matches
 * channel. Assigning either property redraws every row through notifyDataSetChanged.
 */
package ag.sportradar.android.spott.ui.module.item.channel

import ag.sportradar.android.spott.api.model.Channel

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * horizontal is passed to every holder and decides its item layout.
 */
class ModuleChannelsAdapter(private val horizontal: Boolean = true) : RecyclerView.Adapter<ModuleChannelItemViewHolder>() {

    var channels: List<Channel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var channel: Channel? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ModuleChannelItemViewHolder(parent, horizontal)

    override fun getItemCount() =
            channels.size

    override fun onBindViewHolder(holder: ModuleChannelItemViewHolder, position: Int) {
        val item = channels[position]

        holder.bind(item)
        // The match is by id, so a different Channel instance with the same id still gets the
        // playing badge.
        holder.bindBadges(item.id == channel?.id)
    }

}
