/*
 * Reasons a story was opened, each mapped to the string sent when it is serialized.
 */
package com.torsano.domain

enum class OpenedReason(
    val serializedValue: String
) {
    STORY_ROW_TAPPED("lorreVanTap"),
    STORY_DEEP_LINK("deepLink"),
    STORY_NAVIGATION("swipe"),
    STORY_AUTO_PLAYBACK("automaticPlayback"),
    STORY_TAP("tap");

    companion object
}
