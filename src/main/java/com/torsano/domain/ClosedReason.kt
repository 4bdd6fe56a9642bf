/*
 * Closing reasons, each paired with the fixed string it is serialized as.
 */
package com.torsano.domain

enum class ClosedReason(val serializedValue: String) {
    CLOSE_BUTTON_TAPPED("closeButtonTapped"),
    NAV_BUTTON_TAPPED("backTapped"),
    GESTURE("swipedDown"),
    GESTURE_LAST("swipedFinalStory"),
    GESTURE_FIRST("swipedFirstStory"),
    COMPLETED_LAST("completedFinalPage"),
    SKIPPED_LAST("skippedFinalPage");

    companion object
}
