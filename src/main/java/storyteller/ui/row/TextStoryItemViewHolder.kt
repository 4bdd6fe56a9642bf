/*
 * Text-only story tile that scales the title, icon group and title group together and colors the
 * title from the theme or the chosen row style. Unlike the base, applyRowTheme sets only the
 * color. applyStyle runs the base background choice before picking a color, so whichever of the
 * two is called last decides the title color.
 */
package storyteller.ui.row

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import app.story.ui.scaleView
import com.torsano.R
import com.torsano.domain.RowViewTheme
import com.torsano.domain.StorytellerRowViewStyle
import com.torsano.domain.UiTheme
import kotlin.math.roundToInt

internal class TextStoryItemViewHolder(itemView: View) : StoryItemViewHolder(itemView) {

    companion object {
        /**
         * JvmField makes the icon group's resource id a plain static field on the class.
         */
        @JvmField
        val iconGroupId = R.id.storyteller_storyItem_iconGroup
    }

    val titleGroup: View = itemView.findViewById(R.id.storyteller_storyItem_titleGroup)

    override fun scale(scale: Float): StoryItemViewHolder {

        super.scale(scale)

        titleView.scaleView(scale)
        // textSize is in pixels, so the size is multiplied and set back in pixels; repeated calls
        // compound, e.g. 20px at scale 0.8 becomes 16px.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleView.textSize * scale)

        iconGroup.let {
            val iconGroupLp = it.layoutParams
            iconGroupLp.height = (iconGroupLp.height * scale).roundToInt()
            iconGroupLp.width = (iconGroupLp.width * scale).roundToInt()

            // The title group takes the scaled icon group width, so both stay equally wide; its
            // height is scaled on its own.
            titleGroup.layoutParams.width = iconGroupLp.width
            titleGroup.layoutParams.height = (titleGroup.layoutParams.height * scale).roundToInt()
        }

        titleBgView.scaleView(scale)

        return this
    }

    /**
     * Does not call super, so the row theme's title alignment, size and line height are not
     * applied to this tile.
     */
    override fun applyRowTheme(rowTheme: RowViewTheme): StoryItemViewHolder {

        // only text color
        val theme = UiTheme.getCurrentTheme(itemView.context)
        val textColor = theme.main.getSecondaryTextColor(itemView.context)
        titleView.setTextColor(textColor)

        return this
    }

    override fun applyStyle(style: StorytellerRowViewStyle): StoryItemViewHolder {
        super.applyStyle(style)
        val context = itemView.context

        val textColorResId = when (style) {
            StorytellerRowViewStyle.AUTO -> {
                // Uses isNight captured at construction; e.g. AUTO in dark mode gives textPrimary,
                // the same as DARK.
                if (isNight) {
                    R.color.storyteller_textPrimary
                } else {
                    R.color.storyteller_textSecondary
                }
            }
            StorytellerRowViewStyle.DARK -> R.color.storyteller_textPrimary
            StorytellerRowViewStyle.LIGHT -> R.color.storyteller_textSecondary
        }

        titleView.setTextColor(ContextCompat.getColor(context, textColorResId))

        return this
    }
}
