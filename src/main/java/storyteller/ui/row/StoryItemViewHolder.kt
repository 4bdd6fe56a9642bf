/*
 * Base RecyclerView holder for one story tile. It looks up the shared child views once and offers
 * chainable scale, applyRowTheme and applyStyle steps that subclasses extend or replace.
 * applyStyle picks the day or night title background through the overridable show methods.
 * setContentVisible resets the image and title when content is shown, and captureBitmap renders
 * any view into a bitmap.
 */
package storyteller.ui.row

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.story.ui.scaleView
import app.ui.extensions.isDarkMode
import com.torsano.R
import com.torsano.domain.RowViewTheme
import com.torsano.domain.StorytellerRowViewStyle
import com.torsano.domain.UiTheme
import kotlin.math.roundToInt

internal open class StoryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Draws the view at its current size into a new ARGB_8888 bitmap; a zero width or height
         * makes Bitmap.createBitmap throw IllegalArgumentException.
         */
        fun captureBitmap(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Lays the view out again at its current bounds before drawing it onto the canvas.
            view.layout(view.left, view.top, view.right, view.bottom)
            view.draw(canvas)
            return bitmap
        }
    }

    val titleView: AppCompatTextView = itemView.findViewById(R.id.storyteller_storyItem_titleView)
    val titleBgView: AppCompatImageView = itemView.findViewById(R.id.storyteller_storyItem_titleBgView)
    val profileImageView: AppCompatImageView = itemView.findViewById(R.id.storyteller_storyItem_profileImageView)
    val imageBorderView: View = itemView.findViewById(R.id.storyteller_storyItem_imageBorderView)
    val iconGroup: View = itemView.findViewById(R.id.storyteller_storyItem_iconGroup)
    val snapshotView: AppCompatImageView = itemView.findViewById(R.id.storyteller_storyItem_snapshot)
    /**
     * Read once when the holder is built, so a later dark mode change is not reflected here;
     * applyStyle instead asks UiTheme at call time.
     */
    val isNight = itemView.context.isDarkMode()


    /**
     * Multiplies the current padding, so repeated calls compound; e.g. 8px padding at scale 1.5
     * becomes 12px. Returns this so calls can be chained.
     */
    open fun scale(scale: Float): StoryItemViewHolder {

        profileImageView.setPadding(
            (profileImageView.paddingLeft * scale).roundToInt(),
            (profileImageView.paddingTop * scale).roundToInt(),
            (profileImageView.paddingRight * scale).roundToInt(),
            (profileImageView.paddingBottom * scale).roundToInt()
        )

        iconGroup.scaleView(scale)

        return this
    }

    open fun applyRowTheme(rowTheme: RowViewTheme): StoryItemViewHolder {

        val context = itemView.context

        // text alignment
        titleView.gravity = rowTheme.getStoryTitleAlignment(context)

        val storyTitleSize = rowTheme.getStoryTitleTextSize(context)
        // The theme size is in pixels, so it is set with COMPLEX_UNIT_PX to avoid a second density
        // conversion.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, storyTitleSize.toFloat())
        titleView.setLineHeight(rowTheme.getStoryTitleLineHeight(context))


        return this

    }

    /**
     * The style argument is not read here; the background depends only on UiTheme.isDarkMode at
     * the time of the call.
     */
    open fun applyStyle(style: StorytellerRowViewStyle): StoryItemViewHolder {

        val context = itemView.context

        if (UiTheme.isDarkMode(context)) {
            showNightBackground()
        } else {
            showDayBackground()
        }

        return this
    }

    open fun showNightBackground() {
        titleBgView.setImageResource(R.drawable.storyteller_bg_story_text_square_night)
    }

    open fun showDayBackground() {
        titleBgView.setImageResource(R.drawable.storyteller_bg_story_text_square)
    }

    open fun setContentVisible(isVisible: Boolean) {
        // The title background is hidden while content is not visible.
        titleBgView.isInvisible = !isVisible
        if (isVisible) {
            // Showing content clears the previous image and the title text.
            profileImageView.setImageDrawable(null)
            titleView.text = ""
        }
    }
}
