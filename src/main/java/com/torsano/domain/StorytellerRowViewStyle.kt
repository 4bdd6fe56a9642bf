package com.torsano.domain

/**
 * The theme style applied to a Storyteller row view.
 */
enum class StorytellerRowViewStyle(val value: Int) {
    AUTO(0),

    /**
     * Uses the light theme.
     */
    LIGHT(1),

    /**
     * Uses the dark theme.
     */
    DARK(2);

    /**
     * The empty companion lets extension functions be called on StorytellerRowViewStyle itself.
     */
    companion object
}
