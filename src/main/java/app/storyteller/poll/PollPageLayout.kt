/*
 * Lays out a poll page and styles its item views. applyPollType stores the poll type and
 * reattaches the recycler container's top constraint. On wide-aspect phones it shifts the
 * background, player and guide target upward. It then sets the bottom guideline from a dimension
 * resource and posts a recycler refresh. PollViewStyler holds stateless helpers: bindPollItemViews
 * looks up an item's views, sizes the inner card's margins from the screen width, and posts text
 * sizing followed by reveal, which run in that order on the view's queue.
 */
package app.storyteller.poll

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.story.ui.ViewMarginHelper
import app.ui.extensions.getScreenHeight
import app.ui.extensions.getScreenWidth
import app.ui.extensions.hasWideAspectRatio
import app.ui.extensions.isTablet
import com.google.android.exoplayer2.ui.PlayerView
import com.torsano.R
import com.torsano.domain.PollType
import kotlin.math.roundToInt

class PollPageLayout(
    private val context: Context,
    private val backgroundImageView: AppCompatImageView,
    private val videoPlayerView: PlayerView,
    private val recyclerView: RecyclerView,
    private val guideTarget: ConstraintLayout,
    private val bottomGuide: Guideline
) {

    private var pollType: PollType = PollType.IMAGE

    /**
     * Applies layout configuration for the given poll type.
     * This affects constraints, translation, and guideline positioning.
     */
    fun applyPollType(type: PollType) {
        pollType = type

        (recyclerView.parent as? View)?.let { container ->
            val params = container.layoutParams as ConstraintLayout.LayoutParams
            // Only image polls pin the container's top to the resize target; other types clear
            // that constraint.
            params.topToTop = when (type) {
                PollType.IMAGE -> R.id.storyteller_pollPage_recyclerView_resizeTarget
                else -> ConstraintLayout.LayoutParams.UNSET
            }
            // Reassigning the params makes the container request a layout with the new constraint.
            container.layoutParams = params
        }

        // Apply transformations
        PollViewStyler.applyTranslation(guideTarget, context)
        PollViewStyler.applyTranslation(videoPlayerView, context)
        PollViewStyler.applyTranslation(backgroundImageView, context)

        // Guideline positioning
        val guideline = bottomGuide
        val outValue = TypedValue()

        // Phones with a wide aspect use the 9x16 guideline values; tablets use the regular ones.
        val is916 = context.hasWideAspectRatio() && !context.isTablet()
        val percentDimen = when (type) {
            PollType.IMAGE -> if (is916) R.dimen.storyteller_poll_bottomGuide_percent_image_9x16
            else R.dimen.storyteller_poll_bottomGuide_percent_image

            else -> if (is916) R.dimen.storyteller_poll_bottomGuide_percent_text_9x16
            else R.dimen.storyteller_poll_bottomGuide_percent_text
        }

        // The value is read as a float fraction with references resolved; for example, 0.7 places
        // the guideline at 70 percent of the parent.
        context.resources.getValue(percentDimen, outValue, true)
        guideline.setGuidelinePercent(outValue.float)

        // Defer the refresh to the message queue
        recyclerView.post {
            refreshRecycler()
        }
    }

    private fun refreshRecycler() {
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.visibility = View.VISIBLE
    }

    object PollViewStyler {

        /**
         * Makes the view visible and stores false in the hidden-state tag that bindPollItemViews
         * reads.
         */
        fun revealView(view: View) {
            view.visibility = View.VISIBLE
            view.setTag(R.id.storyteller_poll_hiddenStateKey, false)
        }

        /**
         * Copies the static title's pixel size to the title and percent views, and sets the footer
         * texts to 90 percent of the static results size, for example 40 px to 36 px.
         */
        fun applyTextSizes(
            titleStatic: AppCompatTextView?,
            resultsStatic: AppCompatTextView?,
            title: AppCompatTextView?,
            percent: AppCompatTextView?,
            seeResults: AppCompatTextView?,
            thanks: AppCompatTextView?,
            countTotal: AppCompatTextView?
        ) {
            val originalText = titleStatic?.text ?: ""

            // The static title is cut to its first five characters while its size is read, then
            // its full text is put back.
            titleStatic?.apply {
                text = text?.take(5)
            }

            if (titleStatic != null && title != null && title.textSize != null) {
                val originTextSize = titleStatic.textSize
                titleStatic.text = originalText
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, originTextSize)
                percent?.setTextSize(TypedValue.COMPLEX_UNIT_PX, originTextSize)
            }

            resultsStatic?.let {
                val textSize = it.textSize * 0.9f
                seeResults?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                thanks?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                countTotal?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }

        fun applyTranslation(view: View, context: Context) {
            // Only phones with a wide aspect are shifted; tablets and other screen shapes keep
            // their translation.
            if (context.isTablet()) return

            if (!context.hasWideAspectRatio()) return

            val sixteenByNineHeight = context.getScreenHeight()
            // Returns without change when the context is not an Activity or has no window.
            val currentHeight =
                (context as? Activity)?.window?.decorView?.measuredHeight ?: return

            // Shifts the view up by half the extra height: a decor height of 2400 against a screen
            // height of 2000 gives -200 px.
            view.translationY = 0.5f * (currentHeight - sixteenByNineHeight) * -1f
        }

        /**
         * Configures one poll item view; any text view not found by id stays null, and
         * applyTextSizes skips it.
         */
        fun bindPollItemViews(view: View, shouldHideOnComplete: Boolean) {
            val cardView = view.findViewById<CardView>(R.id.storyteller_pollItem_cardView)
            val cardViewInner =
                view.findViewById<CardView>(R.id.storyteller_pollItem_cardView_inner)
            val title = view.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView)
            val titleStatic =
                view.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView_static)
            val percent =
                view.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_statBar_percentText)
            val countText =
                view.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_statBar_countText)
            val resultsStatic =
                view.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_footer_results_text_static)
            val seeResults =
                view.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_footer_seeResults_text)
            val thanks =
                view.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_footer_thanks_text)
            val countTotal =
                view.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_countTotal_value)

            val animationState = view.getTag(R.id.storyteller_poll_hiddenStateKey) as? Boolean
            if (shouldHideOnComplete && animationState != null) {
                if (!animationState) {
                    view.visibility = View.GONE
                }
                view.visibility = View.GONE
            }

            cardViewInner?.let { inner ->
                val screenWidthDp = view.context.getScreenWidth() / view.context.resources.displayMetrics.density
                val outValueRatio = TypedValue()
                view.context.resources.getValue(
                    R.dimen.storyteller_ratio_border_to_screenWidth,
                    outValueRatio,
                    true
                )
                val radius = (screenWidthDp * outValueRatio.float).roundToInt()
                ViewMarginHelper.setMargins(inner, radius, radius, radius, radius)
            }
            // Text sizing and reveal are posted in that order, so the sizes are set before the
            // item is shown.
            view.post {
                applyTextSizes(
                    titleStatic, resultsStatic, title, percent, seeResults, thanks, countTotal
                )

            }

            view.post {
                revealView(view)
            }

            // Forces a redraw and a new layout for the margin changes made above.
            view.invalidate()
            view.requestLayout()
        }
    }
}
