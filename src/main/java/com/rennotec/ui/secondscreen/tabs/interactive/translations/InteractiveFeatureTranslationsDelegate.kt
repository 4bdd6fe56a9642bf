/*
 * Declares the texts and the background video address that a recording flow reads, so screens
 * depend on this contract rather than on how each value is resolved.
 */
package com.rennotec.ui.secondscreen.tabs.interactive.translations

import android.net.Uri

interface InteractiveFeatureTranslationsDelegate {
    // Pre-recording engagement screen
    val preRecordTitle: String
    val preRecordDescription: String
    val preRecordInstructions: List<String>
    val preRecordTip1: String
    val preRecordTip2: String
    val preRecordTip3: String
    val preRecordButton: String
    /**
     * Nullable, unlike the texts, so callers must handle a missing video.
     */
    val preRecordBackgroundVideoUrl: Uri?

    val recordingDescription: String
    val recordingComplete: String
    val recordingProgress: String
    val recordRetake: String
    val recordConfirm: String

    val thankYouTitle: String
    val thankYouDescription: String
    val thankYouMessage: String
}
