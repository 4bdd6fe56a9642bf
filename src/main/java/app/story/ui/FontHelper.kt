/*
 * Applies a custom font to the text views of a story screen. The extension applyFontToViews,
 * called on a root view, searches its hierarchy for a fixed set of ids covering story items,
 * onboarding, the story header, polls and links, and hands each view it finds to applyFont.
 * applyFont keeps each view's bold or regular weight by reading its current typeface before
 * swapping in the matching variant of the given font. Nothing is stored between calls, so the
 * function can be run again whenever views are inflated or the font changes.
 */
package app.story.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.torsano.R
import com.torsano.ui.common.StorytellerCustomFont

class FontHelper {
    companion object {
        /**
         * Each lookup searches this view and its descendants. An id that is not in the hierarchy
         * yields null and is skipped, so the same call works for any of these layouts. When font
         * is null no view changes, because applyFont returns at once.
         */
        fun View.applyFontToViews(font: StorytellerCustomFont?) {
            findViewById<AppCompatTextView>(R.id.storyteller_storyItem_titleView)?.let {
                applyFont(it, font)
            }

            // Onboarding
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_titleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_subTitleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_forwardGesture_titleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_forwardGesture_SubTitleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_pauseGesture_titleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_pauseGesture_SubTitleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_backGesture_titleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_backGesture_SubTitleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_moveGesture_titleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_onboarding_moveGesture_SubTitleView)?.let {
                applyFont(it, font)
            }
            // The start button is an AppCompatButton, which is a TextView subclass, so it goes
            // through the same applyFont path as the labels.
            findViewById<AppCompatButton>(R.id.storyteller_onboarding_startBtn)?.let {
                applyFont(it, font)
            }

            // Story Fragment
            findViewById<AppCompatTextView>(R.id.storyteller_storyFragment_header_title)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_storyFragment_header_subTitle)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_storyFragment_header_timestamp)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_storyFragment_linkHint)?.let {
                applyFont(it, font)
            }

            // Poll Items
            findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_pollItem_titleView_static)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_pollItem_statBar_percentText)
                ?.let {
                    applyFont(it, font)
                }
            findViewById<AppCompatTextView>(R.id.storyteller_pollItem_statBar_countText)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_pollItem_footer_results_text_static)
                ?.let {
                    applyFont(it, font)
                }
            findViewById<AppCompatTextView>(R.id.storyteller_pollItem_footer_thanks_text)
                ?.let {
                    applyFont(it, font)
                }
            findViewById<AppCompatTextView>(R.id.storyteller_pollItem_footer_seeResults_text)
                ?.let {
                    applyFont(it, font)
                }
            findViewById<AppCompatTextView>(R.id.storyteller_pollItem_countTotal_value)?.let {
                applyFont(it, font)
            }

            // Link Item
            findViewById<AppCompatTextView>(R.id.storyteller_link_title)?.let {
                applyFont(it, font)
            }
            findViewById<AppCompatTextView>(R.id.storyteller_link_subTitle)?.let {
                applyFont(it, font)
            }
        }

        /**
         * Picks the variant from the weight the view has now: a view whose typeface reports bold
         * gets font.bold, and any other view gets font.normal. For example, a title styled bold in
         * its layout stays bold in the new font.
         */
        fun applyFont(view: TextView, font: StorytellerCustomFont?) {
            // A null font leaves the view's existing typeface untouched.
            if (font == null) {
                return
            }

            // This is read before the assignment because setting the typeface replaces the value
            // the check relies on.
            val shouldUseBold = view.typeface.isBold
            if (shouldUseBold) {
                view.typeface = font.bold
            } else {
                view.typeface = font.normal
            }
        }
    }
}
