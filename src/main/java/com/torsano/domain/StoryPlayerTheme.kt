package com.torsano.domain

import android.content.Context
import app.poll.ThemeUtils

/**
 * A null field means unset and defers to the global theme.
 */
data class StoryPlayerTheme(
    var showStoryIcon: Boolean? = null,
    var showTimestamp: Boolean? = null
){
    // Falls back to the global theme, then to the default theme for this context
    internal fun getShowStoryIcon(context: Context): Boolean{
        // The !! throws if the default theme also leaves this null.
        return showStoryIcon ?: UiTheme.getDefaultTheme().player.showStoryIcon ?: ThemeUtils.createDefaultTheme(context).player.showStoryIcon!!
    }

    internal fun getShowTimeStamp(context: Context): Boolean{
        return showTimestamp ?: UiTheme.getDefaultTheme().player.showTimestamp ?: ThemeUtils.createDefaultTheme(context).player.showTimestamp!!
    }
}
