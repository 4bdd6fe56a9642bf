/*
 * Shows the user's saved videos in a list where each row can be swiped to reveal a delete button
 * over the event card. The base binding adapter inflates rows, and onBindViewHolder fills each
 * card with title, category line, live badge, progress bar, duration and preview image. Tapping
 * delete first passes the item to the click listener if it is a MyEventItemListener, then removes
 * it from the list.
 */
package com.rennotec.ui.mylist

import ag.sportradar.android.spott.DateTimeUtils.minutes
import ag.sportradar.android.spott.DateTimeUtils.timeDelta
import ag.sportradar.android.spott.DateTimeUtils.toShortDateTime
import ag.sportradar.android.spott.DateTimeUtils.toShortTime
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.toPx
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.rennotec.R
import com.rennotec.databinding.ItemMyeventBinding
import com.rennotec.ui.base.adapter.OnItemClickListener
import com.rennotec.ui.base.binding.BaseRecyclerViewBindingAdapter
import com.rennotec.ui.base.binding.BindingViewHolder
import com.rennotec.ui.video.VideoItemUIBinder
import org.joda.time.DateTime
import javax.inject.Inject

class MyEventsListAdapter @Inject constructor(
    context: Context,
    private val vbHelper: ViewBinderHelper
) : BaseRecyclerViewBindingAdapter<Video, ItemMyeventBinding>(context) {

    /**
     * Setting a new label redraws every bound row, since a row copies the text only when it is
     * bound.
     */
    var deleteTitle = context.getString(R.string.myevents_action_delete)
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemView(holder: BindingViewHolder<ItemMyeventBinding>): View =
        holder.binding.inclEvent.root

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ItemMyeventBinding {
        return ItemMyeventBinding.inflate(inflater, parent, false)
    }


    override fun onBindViewHolder(holder: BindingViewHolder<ItemMyeventBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = items[position]
        // Keys the swipe layout's open or closed state by item id, so a recycled row does not show
        // another item's revealed state.
        vbHelper.bind(holder.binding.root, item.id.toString())

        // The listener receives the item before the adapter removes it.
        holder.binding.inclDelete.root.setOnClickListener {
            (itemClickListener as? MyEventItemListener)?.onItemRemove(item)
            removeItem(item)
        }
        holder.binding.inclDelete.root.text = deleteTitle

        holder.binding.inclEvent.run {
            root.setPadding(
                14.toPx(),
                root.paddingTop,
                14.toPx(),
                root.paddingBottom
            )

            VideoItemUIBinder.run {
                //Populate main view
                tvEventTitle.text = item.title
                // Null or empty parts are dropped before joining. For example, a live item with
                // category Football and delta text d reads "Football • d left", while a started
                // item that is not live shows only its category.
                tvEventCategory.text = arrayOf(
                    item.event?.category1?.name,
                    when {
                        item.isLive -> item.endTime?.let {
                            it.timeDelta(
                                DateTime.now()
                            )?.plus(" left")
                        }
                        item.startTime.isBeforeNow -> null
                        else -> item.startTime.toShortDateTime(context)
                    }
                ).filterNot { it.isNullOrEmpty() }.joinToString(" \u2022 ")

                cardPreview.run {
                    //Bind main image
                    VideoItemUIBinder.run {
                        bindItemPreview(item, ivEventPreview)

                        //Live badge
                        badgeLive.root.visibility = if (item.isLive) View.VISIBLE else View.GONE

                        pbEventProgress.visibility =
                            if (item.endTime != null && item.isLive) View.VISIBLE else View.GONE
                        if (item.endTime != null) {
                            // Max and progress are differences of the minutes values. For example,
                            // start 100, end 190 and now 145 give max 90 and progress 45. This
                            // runs even when the bar is hidden.
                            val total = item.endTime!!.minutes - item.startTime.minutes
                            pbEventProgress.max = total.toInt()
                            val done = DateTime.now().minutes - item.startTime.minutes
                            pbEventProgress.progress = done.toInt()
                        }

                        val duration = item.playtime ?: 0L
                        tvEventDuration.visibility =
                            if (duration > 0 && !item.isUpcomingVideo()) View.VISIBLE else View.GONE
                        if (duration > 0) {
                            tvEventDuration.text = (duration * 1000).toShortTime()
                        }
                    }
                }
            }
        }
    }

    interface MyEventItemListener : OnItemClickListener<Video> {
        fun onItemRemove(item: Video)
    }
}
