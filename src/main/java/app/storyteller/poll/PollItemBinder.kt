/*
 * Binds poll answer rows, in image and text variants, to their views. Each bind method looks up
 * child views by id, writes the title and vote figures, and picks between animated and static
 * layouts from the item's flags. It then hands the row to the shared styler and font helper, and
 * finishes with applyTheme. applyTheme runs last, so its visibility and colour choices override
 * anything set earlier in the bind. resetItem clears a row before it is reused, and the companion
 * holds the click guards and the float-dimension reader.
 */
package app.storyteller.poll

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import app.story.ui.FontHelper
import app.ui.extensions.fadeIn
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.torsano.R
import com.torsano.domain.UiTheme
import com.torsano.ui.common.StorytellerCustomFont

/**
 * Subclasses may override any open bind or reset step. applyTheme and customFont are final and
 * shared by both answer types.
 */
abstract class PollItemBinder {

    /**
     * Binds one image answer. parent is read only to size items that span two columns, using its
     * measured width. The call order matters: the styler pass, then fonts, then theme.
     */
    open fun bindImageAnswer(
        itemView: View,
        dataItem: PollItemImage,
        onClick: (PollItemImage) -> Unit,
        parent: ViewGroup,
    ) {
        val itemViewCardViewBorder = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_selector_borderView)
        val itemViewCardView = itemView.findViewById<CardView>(R.id.storyteller_pollItem_cardView)
        val itemViewImageView = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_imageView)
        val itemViewGradientView = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_gradientBottom)
        val itemViewTitleView = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView)
        val itemViewStaticTitleView = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView_static)
        val itemViewTitleViewContainer = itemView.findViewById<FrameLayout>(R.id.storyteller_pollItem_titleView_container)
        val itemViewStatBarBackgroundVoted = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_statBar_Background_voted)
        val itemViewStatBarBackground = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_statBar_Background)
        val itemViewStatBarForeground = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_statBar_Foreground)
        val itemViewStatBarPercent = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_statBar_percentText)
        val itemViewStatBarCount = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_statBar_countText)

        // Captured once so the voted branch below reads the same flag that chose the select
        // animation.
        val imageAnimate = dataItem.shouldAnimate

        // The card, not the whole row, takes taps. handleImageClick drops them once the item is
        // voted.
        itemViewCardView.setOnClickListener { handleImageClick(dataItem, onClick, it) }

        itemView.tag = dataItem.itemId
        itemViewTitleView.text = dataItem.title
        itemViewStaticTitleView.text = dataItem.title
        itemViewTitleView.contentDescription = "vote for: ${itemViewTitleView.text}"

        // The bar width and the percent label come from different fields. For example, voteCount
        // 30 of totalVotes 120 gives scaleX 0.25, while the label shows votePercentCount as given.
        // A total of zero yields an empty bar instead of a division by zero.
        val total: Int = dataItem.totalVotes
        val percentageVal: Int = dataItem.voteCount
        val scaleFraction = if (total > 0) percentageVal.toFloat() / total else 0f
        itemViewStatBarForeground.scaleX = scaleFraction
        itemViewStatBarPercent.text = "${dataItem.votePercentCount}%"
        itemViewStatBarCount.text = dataItem.voteCount.toString()

        // The gradient starts hidden and is shown only when the image loads. A blank URI or a
        // failed load therefore leaves no gradient over the placeholder.
        itemViewGradientView.visibility = View.GONE
        if (dataItem.imageUri.toString().isNotBlank()) {
            // Picasso is told not to fade, and the request is tagged with the URI so it can be
            // grouped by tag. One drawable serves as both placeholder and error image.
            Picasso.get()
                .load(dataItem.imageUri)
                .noFade()
                .tag(dataItem.imageUri)
                .error(R.drawable.storyteller_bg_poll_answer)
                .placeholder(R.drawable.storyteller_bg_poll_answer)
                .into(itemViewImageView, object : Callback {
                    override fun onSuccess() {
                        itemViewGradientView.visibility = View.VISIBLE
                    }

                    // The gradient stays hidden on error, and the error drawable is already in
                    // place.
                    override fun onError(e: Exception) {
                    }
                })
        }

        // The border shown here follows isSelected, but applyTheme later resets its visibility
        // from isAnswered. The rotate animation starts only on an animated selection.
        if (dataItem.isSelected) {
            itemViewCardViewBorder.visibility = View.VISIBLE
            if (dataItem.shouldAnimate) {
                PollAnimations.playSelectAnimation(itemView)
                itemViewCardViewBorder.startAnimation(
                    AnimationUtils.loadAnimation(itemView.context, R.anim.storyteller_poll_select_rotate)
                )
            }
        } else {
            itemViewCardViewBorder.visibility = View.INVISIBLE
        }

        // Voted rows show the filled bar and percent. Unvoted rows show the plain background bar
        // instead.
        itemViewStatBarForeground.visibility = if (dataItem.voted) View.VISIBLE else View.GONE
        itemViewStatBarBackground.visibility = if (dataItem.voted) View.GONE else View.VISIBLE
        itemViewStatBarPercent.visibility = if (dataItem.voted) View.VISIBLE else View.GONE

        // Without animation, the animated title is shown at once. The static copy is made
        // INVISIBLE, so it still holds its layout space.
        if (!dataItem.shouldAnimate) {
            itemViewStaticTitleView.visibility = View.INVISIBLE
            itemViewTitleView.visibility = View.VISIBLE
        }

        // Once voted, the title moves to start-aligned. The animated path gets there through
        // PollAnimations, and the static path sets the final gravity and container anchors
        // directly.
        if (dataItem.voted) {
            if (imageAnimate) {
                PollAnimations.run { itemView.animateStatBarReveal(UnitFunction.instance) }
                PollAnimations.run {
                    itemView.animateTitleGuideline {
                        itemViewTitleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                }
            } else if (!imageAnimate) {
                // The container is re-anchored to the start guideline and the voted end guideline.
                // Assigning layoutParams back requests a new layout pass.
                val textLayoutParams = itemViewTitleView.layoutParams as FrameLayout.LayoutParams
                textLayoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                itemViewTitleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                itemViewStaticTitleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                val constraintLayoutParams = itemViewTitleViewContainer.layoutParams as ConstraintLayout.LayoutParams
                constraintLayoutParams.startToStart = R.id.storyteller_pollItem_text_guideline_start
                constraintLayoutParams.endToEnd = R.id.storyteller_pollItem_text_guideline_end_voted
                itemViewTitleViewContainer.layoutParams = constraintLayoutParams
            }
        }

        // Voted cards sit at the voted elevation, read in whole pixels.
        val cardViewInner = itemView.findViewById<CardView>(R.id.storyteller_pollItem_cardView_inner)
        cardViewInner.cardElevation = if (dataItem.voted) {
            itemView.resources.getDimensionPixelSize(R.dimen.storyteller_poll_container_elevation_voted).toFloat()
        } else {
            itemView.resources.getDimensionPixelSize(R.dimen.storyteller_poll_container_elevation_unvoted).toFloat()
        }
        // A BACKGROUND outline lets the voted card cast a shadow shaped like its background. A
        // null provider gives no outline, so unvoted cards cast none.
        itemViewCardView.outlineProvider = if (dataItem.voted) ViewOutlineProvider.BACKGROUND else null

        // A two-span item is set to half the parent's width and shifted right by a quarter, which
        // centres it. For example, a parent 1000 px wide gives width 500 and translationX 250. An
        // unmeasured parent reads 0, which collapses the width.
        if (dataItem.spanSize == 2) {
            itemView.layoutParams.width = (parent.measuredWidth * 0.5).toInt()
            itemView.translationX = parent.measuredWidth * 0.25F
        }

        // Passes true when the item is not animating.
        PollPageLayout.PollViewStyler.bindPollItemViews(itemView, !dataItem.shouldAnimate)

        FontHelper.run { itemView.applyFontToViews(itemView.context.customFont) }
        // Runs after the font pass, so theme colours land on the final views.
        applyTheme(itemView, dataItem)

    }

    /**
     * Binds one text answer. It mirrors bindImageAnswer but uses a progress bar in place of the
     * stat bar. Its card ratio and text guidelines also vary with isShort.
     */
    open fun bindTextAnswer(
        itemView: View,
        dataItem: PollItemText,
        onClick: (PollItemText) -> Unit,
    ) {
        val itemViewCardView = itemView.findViewById<CardView>(R.id.storyteller_pollItem_cardView)
        val itemViewTitleView = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView)
        val itemViewStaticTitleView = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView_static)
        val itemViewTitleViewContainer = itemView.findViewById<FrameLayout>(R.id.storyteller_pollItem_titleView_container)
        val itemViewStatBarPercent = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_statBar_percentText)
        val itemViewProgressBar = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_progressBar)

        // Taps on an already voted item are ignored by handleTextClick.
        itemViewCardView.setOnClickListener { handleTextClick(dataItem, onClick, it) }

        itemView.tag = dataItem.itemId
        itemViewTitleView.text = dataItem.title
        itemViewStaticTitleView.text = dataItem.title
        itemViewTitleView.contentDescription = "vote for: ${itemViewTitleView.text}"

        val total: Int = dataItem.totalVotes
        val percentageVal: Int = dataItem.voteCount
        // The ratio is worked out as in the image case, for example 5 of 20 gives scaleX 0.25. A
        // zero total gives 0.
        val scaleFraction = if (total > 0) percentageVal.toFloat() / total else 0f
        itemViewStatBarPercent.text = "${dataItem.votePercentCount}%"
        itemViewProgressBar.scaleX = scaleFraction

        // Animation here needs both voted and shouldAnimate. An unvoted animating item therefore
        // takes the static branch.
        val imageAnimate = dataItem.voted && dataItem.shouldAnimate
        if (imageAnimate) {
            PollAnimations.run { itemView.animateProgressBarReveal(UnitFunction.instance) }
            PollAnimations.run {
                itemView.animateTitleGuideline {
                    itemViewTitleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
            }
        } else {
            // Percent and bar visibility are set only on the static path. The animated path leaves
            // them to animateProgressBarReveal.
            itemViewStatBarPercent.visibility =
                if (dataItem.voted) View.VISIBLE else View.GONE
            itemViewProgressBar.visibility =
                if (dataItem.voted) View.VISIBLE else View.GONE
        }

        // This is the static counterpart of animateTitleGuideline. It applies the voted title
        // alignment and container anchors in one step.
        if (dataItem.voted && !imageAnimate) {
            val textLayoutParams = itemViewTitleView.layoutParams as FrameLayout.LayoutParams
            textLayoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            itemViewTitleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            itemViewStaticTitleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val constraintLayoutParams = itemViewTitleViewContainer.layoutParams as ConstraintLayout.LayoutParams
            constraintLayoutParams.startToStart = R.id.storyteller_pollItem_text_guideline_start
            constraintLayoutParams.endToEnd = R.id.storyteller_pollItem_text_guideline_end_voted
            itemViewTitleViewContainer.layoutParams = constraintLayoutParams
        }

        if (!dataItem.shouldAnimate) {
            itemViewStaticTitleView.visibility = View.INVISIBLE
            itemViewTitleView.visibility = View.VISIBLE
        }

        // Text rows have no border view here, so only the shared select animation plays.
        if (dataItem.isSelected && dataItem.shouldAnimate) {
            PollAnimations.playSelectAnimation(itemView)
        }

        // The ratio dimen is read as a float and passed as its string form. For example, 0.75
        // becomes "0.75", which ConstraintLayout parses as a width-to-height ratio.
        val cardViewLayoutParams = itemViewCardView.layoutParams as ConstraintLayout.LayoutParams
        cardViewLayoutParams.dimensionRatio =
            readFloatDimen(itemView,
                if (dataItem.isShort) R.dimen.storyteller_ratio_poll_item_text_short
                else R.dimen.storyteller_ratio_poll_item_text
            ).toString()

        // The guideline percents are written into the existing params and change with isShort, so
        // short and long answers get different text margins.
        val startGuideside = itemView.findViewById<Guideline>(R.id.storyteller_pollItem_text_guideline_start)
        val startGuidesideLayoutParams = startGuideside.layoutParams as ConstraintLayout.LayoutParams
        startGuidesideLayoutParams.guidePercent =
            readFloatDimen(itemView,
                if (dataItem.isShort) R.dimen.storyteller_poll_item_text_start_percent_short
                else R.dimen.storyteller_poll_item_text_start_percent
            )
        val endGuideside = itemView.findViewById<Guideline>(R.id.storyteller_pollItem_text_guideline_end)
        val endGuidesideLayoutParams = endGuideside.layoutParams as ConstraintLayout.LayoutParams
        endGuidesideLayoutParams.guidePercent =
            readFloatDimen(itemView,
                if (dataItem.isShort) R.dimen.storyteller_poll_item_text_end_percent_short
                else R.dimen.storyteller_poll_item_text_end_percent
            )


        // Elevation and outline follow the same voted rule as image answers.
        val cardViewInner = itemView.findViewById<CardView>(R.id.storyteller_pollItem_cardView_inner)
        cardViewInner.cardElevation = if (dataItem.voted) {
            itemView.resources.getDimensionPixelSize(R.dimen.storyteller_poll_container_elevation_voted).toFloat()
        } else {
            itemView.resources.getDimensionPixelSize(R.dimen.storyteller_poll_container_elevation_unvoted).toFloat()
        }
        itemViewCardView.outlineProvider = if (dataItem.voted) ViewOutlineProvider.BACKGROUND else null

        // As in the image bind, styling runs before the font pass and applyTheme.
        PollPageLayout.PollViewStyler.bindPollItemViews(itemView, !dataItem.shouldAnimate)

        FontHelper.run { itemView.applyFontToViews(itemView.context.customFont) }
        applyTheme(itemView, dataItem)

    }

    /**
     * This is read from the current theme on every access, so each bind picks up theme changes.
     */
    val Context.customFont: StorytellerCustomFont?
        get() = UiTheme.getCurrentTheme(this).main.getFonts(this)

    /**
     * Prepares a recycled row. Cancelling the Picasso request stops an earlier load from filling
     * the reused ImageView, and the safe calls let this run on layouts that lack these views.
     */
    open fun resetItem(itemView: View) {
        itemView.findViewById<ImageView>(R.id.storyteller_pollItem_imageView)?.apply {
            setImageDrawable(null)
            Picasso.get().cancelRequest(this)
        }
        itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView)?.apply {
            text = ""
        }
    }

    /**
     * Colours and shows row parts from the current poll theme. Every lookup is null-checked, so
     * the same method serves image and text layouts even though their view sets differ.
     */
    fun applyTheme(itemView: View, dataItem: PollItem) {
        val poll = UiTheme.getCurrentTheme(itemView.context).poll
        val answerTextColor = poll.getAnswerTextColor(itemView.context)
        val bottomTextColor = poll.getBottomTextColor(itemView.context)
        val itemViewTitleView = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView)
        val itemViewStaticTitleView = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView_static)
        val itemViewStatBarVotedBackground = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_statBar_Background_voted)
        val itemViewStatBarForeground = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_statBar_Foreground)
        val itemViewStatBarProgress = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_progressBar)
        val itemViewStatBarPercent = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_statBar_percentText)
        val itemViewCountTotal = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_countTotal_value)
        val itemViewFooterThanks = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_footer_thanks_text)
        val itemViewFooterSeeResults = itemView.findViewById<AppCompatTextView>(R.id.storyteller_pollItem_footer_seeResults_text)

        // Answer text and percent take the answer colour, while the count and footers take the
        // bottom colour.
        itemViewTitleView?.setTextColor(answerTextColor)
        itemViewStaticTitleView?.setTextColor(answerTextColor)
        itemViewStatBarPercent?.setTextColor(answerTextColor)
        itemViewCountTotal?.setTextColor(bottomTextColor)
        itemViewFooterThanks?.setTextColor(bottomTextColor)
        itemViewFooterSeeResults?.setTextColor(bottomTextColor)
        // The striped voted background is chosen by item type and by isShort for text. The theme
        // may then drop it, leaving the view visible but with no background.
        itemViewStatBarVotedBackground?.apply {
            background = when (dataItem) {
                is PollItemImage -> ContextCompat.getDrawable(context, R.drawable.storyteller_bg_diagonal_stripe_image_answer)
                is PollItemText -> ContextCompat.getDrawable(
                    context,
                    if (dataItem.isShort) R.drawable.storyteller_bg_diagonal_stripe_text_small_answer else R.drawable.storyteller_bg_diagonal_stripe_text_large_answer
                )
                else -> null
            }
            visibility = if (dataItem.voted) View.VISIBLE else View.GONE
            if (!poll.getShowPercentBarBackground(context)) background = null
        }
        itemViewStatBarForeground?.setBackgroundColor(poll.getPercentBarColor(itemView.context))
        itemViewStatBarProgress?.setBackgroundColor(poll.getPercentBarColor(itemView.context))
        val itemViewSelectionBorder = itemView.findViewById<AppCompatImageView>(R.id.storyteller_pollItem_selector_borderView)
        // A themed border drawable takes priority. Without one, the border is a solid fill in the
        // border colour.
        itemViewSelectionBorder?.apply {
            if (poll.getBorderDrawable(context) == null) {
                setImageDrawable(null)
                setBackgroundColor(poll.getBorderColor(context))
            } else {
                setImageDrawable(poll.getBorderDrawable(context))
            }
            // This overrides the isSelected-based visibility set in bindImageAnswer, because
            // applyTheme runs last.
            visibility = if (dataItem.isAnswered) View.VISIBLE else View.INVISIBLE
            // The rotate plays only for an answered, correct item that has a border drawable. It
            // never plays on the solid-colour border.
            if (dataItem.isAnswered && dataItem.isCorrect && poll.getBorderDrawable(context) != null)
                startAnimation(
                    AnimationUtils.loadAnimation(context, R.anim.storyteller_poll_select_rotate)
                )
        }
        // The thanks footer appears only when voted and the count is hidden, so the two never show
        // together. The see-results footer shows until the item is voted.
        val showVoteCount = poll.getShowVoteCount(itemView.context)
        itemViewCountTotal?.visibility = if (showVoteCount) View.VISIBLE else View.GONE
        itemViewFooterThanks?.visibility = if (dataItem.voted && !showVoteCount) View.VISIBLE else View.GONE
        itemViewFooterSeeResults?.visibility = if (dataItem.voted) View.GONE else View.VISIBLE
        // A correct item fades the thanks footer in with a startOffset of 200.
        if (dataItem.isCorrect)
            itemViewFooterThanks?.fadeIn(startOffset = 200)

    }

    companion object {


        /**
         * Forwards the tap only while the item is unvoted, so each item can be voted at most once
         * from the UI.
         */
        fun handleImageClick(
            dataItem: PollItemImage,
            onClick: (PollItemImage) -> Unit,
            view: View
        ) {
            if (!dataItem.voted) onClick(dataItem)
        }

        fun handleTextClick(
            dataItem: PollItemText,
            onClick: (PollItemText) -> Unit,
            view: View
        ) {
            if (!dataItem.voted) onClick(dataItem)
        }

        /**
         * Resolves the resource, following references, and returns its value as a float. The
         * resource must hold a float value, such as a ratio or guideline percent, for
         * TypedValue.float to be meaningful.
         */
        fun readFloatDimen(view: View, dimenRes: Int): Float {
            val guideline = TypedValue()
            view.context.resources.getValue(dimenRes, guideline, true)
            return guideline.float
        }

    }

}
