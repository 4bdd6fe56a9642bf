/*
 * Video module delegate that picks a horizontal or vertical item view by orientation and puts
 * badges on each item's frame. A play badge goes at the bottom start of any video whose payment
 * type is not Pay. A live badge goes at the top end of live videos. The badges are rebuilt from
 * nothing on every call.
 */
package com.rennotec.ui.module

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.toPx
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosItemView
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosUiDelegate

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.rennotec.R

class LNModuleVideo : ModuleVideosUiDelegate() {

    override fun createItem(context: Context, horizontal: Boolean): ModuleVideosItemView {
        return if (horizontal) {
            LNModuleVideoViewHorizontal(context)
        } else {
            LNModuleVideoViewVertical(context)
        }
    }

    override fun createItemBadges(container: android.widget.FrameLayout, video: Video) {
        // Clearing first keeps a recycled container from piling up badges across binds.
        container.removeAllViews()

        // A null payment also fails the Pay check, so videos without payment data get the play
        // badge.
        if (video.payment?.type() != Video.Payment.Type.Pay) {
            addBadge(R.layout.ln_badge, container) { view, layoutParams ->
                view.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.ln_play)

                layoutParams.apply {
                    marginStart = 10.toPx()
                    bottomMargin = 10.toPx()
                    gravity = Gravity.START or Gravity.BOTTOM
                }
            }
        }

        if (video.isLive) {
            addBadge(R.layout.ln_badge_live, container) { _, layoutParams ->

                layoutParams.apply {
                    marginEnd = 10.toPx()
                    topMargin = 10.toPx()
                    gravity = Gravity.END or Gravity.TOP
                }
            }
        }
    }

    private fun addBadge(
        layout: Int,
        container: android.widget.FrameLayout,
        prepareView: (View, android.widget.FrameLayout.LayoutParams) -> Unit
    ) {
        // Inflating against the container without attaching it gives FrameLayout params read from
        // the layout, and the cast below depends on that. The callback changes these params before
        // the view is added with them.
        val view = LayoutInflater.from(container.context).inflate(layout, container, false)
        val layoutParams = view.layoutParams as android.widget.FrameLayout.LayoutParams

        prepareView(view, layoutParams)

        container.addView(view, layoutParams)
    }

    override fun showDescription(): Boolean {
        return true
    }
}
