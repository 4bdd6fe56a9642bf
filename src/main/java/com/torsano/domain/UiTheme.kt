/*
 * Holds a row style with default, light and dark themes, while the companion lookups always read
 * the shared Storyteller.theme instance. For a given context, the style picks the dark or the
 * light theme.
 */
package com.torsano.domain

import android.content.Context
import app.poll.isDarkStyle
import com.torsano.Storyteller

data class UiTheme(
    var uiStyle: StorytellerRowViewStyle = StorytellerRowViewStyle.AUTO,
    var default: Theme = Theme(),
    var light: Theme = Theme(),
    var dark: Theme = Theme()
) {

    companion object {
        fun getDefaultTheme(): Theme {
            return Storyteller.theme.default
        }

        fun getCurrentTheme(context: Context): Theme {
            return Storyteller.theme.getThemeForMode(context)
        }

        fun isDarkMode(context: Context): Boolean {
            return Storyteller.theme.uiStyle.isDarkStyle(context)
        }
    }

    /**
     * Though private, this is reached from the companion through the shared instance.
     */
    private fun getThemeForMode(context: Context): Theme {
        return if (uiStyle.isDarkStyle(context)) dark else light
    }
}
