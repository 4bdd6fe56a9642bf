/*
 * Row that fills its items container with one icon button per Social entry; tapping an icon emits
 * that Social on the app's socialLinks.
 */
package com.rennotec.ui.more.item

import ag.sportradar.android.spott.api.model.Social
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.getDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.rennotec.R

class LNMorePageSocialItemViewModel(
        private val items: List<Social>
) : LNMorePageBaseItemViewModel(R.layout.ln_more_page_social) {

    override fun bind(itemView: View) {
        // Clearing first is needed because recycled rows keep their old buttons: binding three
        // entries twice without this would leave six.
        itemView.findViewById<LinearLayout>(R.id.items).removeAllViews()
        items.forEach {
            itemView.findViewById<LinearLayout>(R.id.items).addView(
                    createSocialItemView(
                            itemView.findViewById(R.id.items),
                            it
                    )
            )
        }
    }

    /**
     * Inflates without attaching (false) so the caller's addView attaches it exactly once; the
     * icon is resolved from s.icon through the imported getDrawable extension, and a click sends s
     * itself.
     */
    private fun createSocialItemView(parent: ViewGroup, s: Social) =
            LayoutInflater.from(parent.context).inflate(R.layout.ln_more_page_social_item, parent, false)
                    .apply {
                        findViewById<ImageView>(R.id.button).setImageDrawable(
                                parent.context.getDrawable(s.icon)
                        )
                        findViewById<ImageView>(R.id.button).setOnClickListener {
                            it.context.app.socialLinks.onNext(s)
                        }
                    }
}
