/*
 * Supplies the text for a pre-record, recording and thank-you flow, preferring values from an
 * optional InteractiveFeature and falling back to app string resources. Each property is lazy, so
 * it is resolved on first read and then kept. interactiveFeature must therefore be assigned before
 * any property is read, or the fallbacks stay even if a feature is set later. Step-two texts try
 * the app-screen section before the modal section, and the three tips are drawn from the
 * newline-split instructions, each with its own fallback.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.translations

import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import android.content.Context
import android.net.Uri
import com.rennotec.R
import javax.inject.Inject

class InteractiveFeatureTranslations @Inject constructor(
    private val context: Context
) : InteractiveFeatureTranslationsDelegate {

    /**
     * Only the lazy initializers below read this field, so assigning it after a property has been
     * read does not change that property's cached value.
     */
    var interactiveFeature: InteractiveFeature? = null

    override val preRecordTitle: String by lazy {
        interactiveFeature?.recordStepOneModal?.title?.get()
            ?: context.getString(R.string.prerecord_ask_artist_question)
    }

    override val preRecordDescription: String by lazy {
        interactiveFeature?.recordStepOneModal?.description?.get()
            ?: context.getString(R.string.prerecord_livenow_info)
    }

    /**
     * Empty when the feature or its instructions are absent; otherwise one entry per line, so the
     * text "a\nb" gives two entries.
     */
    override val preRecordInstructions: List<String> by lazy {
        interactiveFeature?.recordStepOneModal?.instructions?.get()
            ?.split("\n")
            ?: emptyList()
    }

    /**
     * Tips take instructions by position: with two instruction lines, tips 1 and 2 use them and
     * tip 3 falls back to its resource string. Reading any tip first forces preRecordInstructions
     * to be resolved.
     */
    override val preRecordTip1: String by lazy {
        if (preRecordInstructions.isNotEmpty()) {
            preRecordInstructions[0]
        } else {
            context.getString(R.string.prerecord_tip_one)
        }
    }

    override val preRecordTip2: String by lazy {
        if (preRecordInstructions.size > 1) {
            preRecordInstructions[1]
        } else {
            context.getString(R.string.prerecord_tip_two)
        }
    }

    override val preRecordTip3: String by lazy {
        if (preRecordInstructions.size > 2) {
            preRecordInstructions[2]
        } else {
            context.getString(R.string.prerecord_tip_three)
        }
    }

    override val preRecordButton: String by lazy {
        interactiveFeature?.recordStepOneModal?.button?.get()
            ?: context.getString(R.string.prerecord_record_button)
    }

    /**
     * Null rather than a default when no video URL is present, since there is no resource fallback
     * here.
     */
    override val preRecordBackgroundVideoUrl: Uri? by lazy {
        interactiveFeature?.backgroundVideoAppScreen?.video?.url?.let { Uri.parse(it) }
    }

    /**
     * App-screen text wins over modal text, and the resource string is used only when both are
     * missing.
     */
    override val recordingDescription: String by lazy {
        interactiveFeature?.recordStepTwoAppScreen?.description?.get()
            ?: interactiveFeature?.recordStepTwoModal?.description?.get()
            ?: context.getString(R.string.recording_hit_button_message)
    }

    /**
     * Uses the same three-level fallback as recordingDescription.
     */
    override val recordingComplete: String by lazy {
        interactiveFeature?.recordStepTwoAppScreen?.recording_complete?.get()
            ?: interactiveFeature?.recordStepTwoModal?.recording_complete?.get()
            ?: context.getString(R.string.recording_record_complete)
    }

    override val recordingProgress: String by lazy {
        interactiveFeature?.recordStepTwoAppScreen?.recording_button?.get()
            ?: interactiveFeature?.recordStepTwoModal?.recording_button?.get()
            ?: context.getString(R.string.recording_progress_text)
    }

    override val recordRetake: String by lazy {
        interactiveFeature?.recordStepTwoAppScreen?.retake_button?.get()
            ?: interactiveFeature?.recordStepTwoModal?.retake_button?.get()
            ?: context.getString(R.string.recording_retake)
    }

    override val recordConfirm: String by lazy {
        interactiveFeature?.recordStepTwoAppScreen?.confirm_button?.get()
            ?: interactiveFeature?.recordStepTwoModal?.confirm_button?.get()
            ?: context.getString(R.string.recording_send)
    }

    /**
     * Thank-you texts have a single feature source before their resource fallback.
     */
    override val thankYouTitle: String by lazy {
        interactiveFeature?.recordThankyouModal?.title?.get()
            ?: context.getString(R.string.send_video_thanks_title)
    }

    override val thankYouDescription: String by lazy {
        interactiveFeature?.recordThankyouModal?.description?.get()
            ?: context.getString(R.string.send_video_thanks_message)
    }

    override val thankYouMessage: String by lazy {
        interactiveFeature?.recordThankyouModal?.message?.get()
            ?: context.getString(R.string.send_video_thanks_enjoy)
    }
}
