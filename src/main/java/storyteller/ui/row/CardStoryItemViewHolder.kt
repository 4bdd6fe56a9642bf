/*
 * Card-shaped story tile that adds a CardView, a title container, an unread indicator, a
 * placeholder image and a bottom gradient to the base tile. scale runs the base padding scaling
 * first, then resizes the card, the root view and the gradient. applyRowTheme applies the base
 * title settings first, then adds colors, margins and the indicator styling. setContentVisible
 * toggles the gradient and clears the placeholder. The day and night background methods replace
 * the base versions rather than extending them.
 */
package storyteller.ui.row

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import app.story.ui.scaleMargins
import app.ui.extensions.isTablet
import com.torsano.R
import com.torsano.domain.RowViewTheme
import com.torsano.domain.UiTheme
import kotlin.math.roundToInt

internal class CardStoryItemViewHolder(itemView: View) : StoryItemViewHolder(itemView) {

    companion object {
        /**
         * JvmField makes the card view's resource id a plain static field on the class rather than
         * a companion property.
         */
        @JvmField
        val cardViewId = R.id.storyteller_storyItem_cardView
    }

    val cardView: CardView = itemView.findViewById(R.id.storyteller_storyItem_cardView)
    val titleContainer: FrameLayout = itemView.findViewById(R.id.storyteller_storyItem_titleContainer)
    val readStatusIndicator: AppCompatTextView = itemView.findViewById(R.id.storyteller_storyItem_readStatusIndicator)
    val profileContentView: AppCompatImageView = itemView.findViewById(R.id.storyteller_storyItem_profileContentView)
    val gradientBottom: AppCompatImageView = itemView.findViewById(R.id.storyteller_storyItem_gradientBottom)

    override fun scale(scale: Float): StoryItemViewHolder {

        super.scale(scale)

        iconGroup.scaleMargins(0f, 0f, scale, scale)
        // Multiplies the current radius, so each call compounds; e.g. a 12px radius scaled by 0.5
        // twice becomes 3px.
        cardView.radius = cardView.radius * scale

        itemView.let {
            it.layoutParams.width = (it.layoutParams.width * scale).roundToInt()
            it.layoutParams.height = (it.layoutParams.height * scale).roundToInt()
        }

        gradientBottom.let {
            it.layoutParams.width = (it.layoutParams.width * scale).roundToInt()
            it.layoutParams.height = (it.layoutParams.height * scale).roundToInt()
        }

        // reduce the title text size for smaller (Tablet-based) row views
        val width = (cardView.layoutParams.width / cardView.context.resources.displayMetrics.density).toInt()
        // The width is read before cardView's layout params are scaled below, so the threshold
        // uses the unscaled card width in dp; e.g. 300px at density 2 gives 150dp and 13sp, while
        // 200px at density 2 gives 100dp and 11sp. Phones keep the size set elsewhere.
        if (cardView.context.isTablet()) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (width >= 120) 13f else 11f)
        }

        // Resized last, after the dp width above has been taken from the unscaled value.
        cardView.layoutParams.let {
            it.width = (it.width * scale).roundToInt()
            it.height = (it.height * scale).roundToInt()
        }

        return this
    }

    /**
     * Does not call super; it sets the same title background as the base and also a light loading
     * gradient as the profile placeholder.
     */
    override fun showDayBackground() {
        titleBgView.setImageResource(R.drawable.storyteller_bg_story_text_square)
        profileContentView.setImageResource(R.drawable.storyteller_bg_gradient_loading_light)
    }

    /**
     * Night counterpart of showDayBackground, again without calling super, using the dark loading
     * gradient.
     */
    override fun showNightBackground() {
        titleBgView.setImageResource(R.drawable.storyteller_bg_story_text_square_night)
        profileContentView.setImageResource(R.drawable.storyteller_bg_gradient_loading_dark)
    }

    override fun applyRowTheme(rowTheme: RowViewTheme): StoryItemViewHolder {
        // super applies title gravity, size and line height first; the color and margins below are
        // added on top of those.
        super.applyRowTheme(rowTheme)
        val theme = UiTheme.getCurrentTheme(itemView.context)
        val primaryTextColor = theme.main.getPrimaryTextColor(itemView.context)
        val secondaryTextColor = theme.main.getSecondaryTextColor(itemView.context)
        val isNight = UiTheme.isDarkMode(itemView.context)
        // Dark mode uses the theme's secondary text color and light mode its primary one.
        titleView.setTextColor(if (isNight) secondaryTextColor else primaryTextColor)

        // One padding value drives start, end and the margin facing the card edge: bottom for the
        // title container, top for the read indicator.
        val margins = UiTheme.getCurrentTheme(itemView.context).row.getStoryTilePadding(itemView.context)
        (titleContainer.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.marginStart = margins
            it.marginEnd = margins
            it.bottomMargin = margins
            // Reassigning the params makes the view request a new layout so the changed margins
            // take effect.
            titleContainer.layoutParams = it
        }
        (readStatusIndicator.layoutParams as ViewGroup.MarginLayoutParams).let {
            it.marginStart = margins
            it.marginEnd = margins
            it.topMargin = margins
            readStatusIndicator.layoutParams = it
        }

        readStatusIndicator.setTextColor(theme.row.getNewIndicatorTextColor(itemView.context))

        (ResourcesCompat.getDrawable(
            itemView.context.resources,
            R.drawable.storyteller_bg_story_unread_indicator,
            itemView.context.theme
        ) as GradientDrawable).apply {
            // The drawable must be a GradientDrawable or the cast above throws; its two colors
            // come from the theme's new indicator primary and secondary background colors.
            colors = intArrayOf(
                theme.row.getNewIndicatorBgPrimaryColor(itemView.context),
                theme.row.getNewIndicatorBgSecondaryColor(itemView.context),
            )

        }.let {
            readStatusIndicator.background = it
        }

        (readStatusIndicator.layoutParams as FrameLayout.LayoutParams).let {
            // The cast assumes the indicator's params are FrameLayout params; gravity comes from
            // the row theme passed in, unlike the other indicator values read from the current
            // UiTheme.
            it.gravity = rowTheme.getNewIndicatorAlignment(readStatusIndicator.context)
            readStatusIndicator.layoutParams = it
        }

        val indicatorTextSize = theme.row.getNewIndicatorTextSize(itemView.context)
        // The theme size is taken as pixels, so no further density or sp conversion is applied.
        readStatusIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, indicatorTextSize.toFloat())

        return this
    }

    override fun setContentVisible(isVisible: Boolean) {
        // super hides the title background when isVisible is false, and when it is true shows it
        // and clears the profile image and title.
        super.setContentVisible(isVisible)
        gradientBottom.isInvisible = isVisible
        if (isVisible) {
            // Drops the loading placeholder set by the day or night background methods once
            // content is shown.
            profileContentView.setImageDrawable(null)
        }
    }
}
