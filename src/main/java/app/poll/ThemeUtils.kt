/*
 * Builds the default Theme and turns theme values that may be resource ids or raw values into
 * usable colors and pixel sizes. Colors in the default theme are kept as strings read from color
 * resources, and getThemedString picks the light or dark variant. parseColorOrDefault turns those
 * strings into color ints and falls back to a fixed color on bad input. Row view sizes are kept as
 * dimension resource ids, for resolveDimen to turn into pixels.
 */
package app.poll

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.ui.extensions.isDarkMode
import com.torsano.R
import com.torsano.domain.InstructionsTheme
import com.torsano.domain.MainTheme
import com.torsano.domain.PollTheme
import com.torsano.domain.RowViewTheme
import com.torsano.domain.StoryPlayerTheme
import com.torsano.domain.StorytellerRowViewStyle
import com.torsano.domain.TextCase
import com.torsano.domain.Theme
import com.torsano.domain.UiTheme

// Treats the value as a color resource; if that fails, as a raw ARGB color.
internal fun Int?.resolveColor(context: Context): Int? = try {
    // A null value returns null without touching resources.
    this?.let { ContextCompat.getColor(context, it) }
} catch (e: Exception) {
    // The failed value is formatted as eight hex digits; e.g. 0xFF000000 (-16777216) becomes
    // "#FF000000", which parses as opaque black.
    String.format("#%08X", this).parseColorOrDefault()
}

// Treats the value as a dimension resource; if that fails, returns it unchanged.
internal fun Int?.resolveDimen(context: Context): Int? = try {
    this?.let { context.resources.getDimensionPixelSize(it) }
} catch (e: Exception) {
    // So a raw pixel size that is not a valid resource id passes through unchanged.
    this
}

internal fun Context.createDefaultTheme(): Theme {
    // buttonRadius is resolved to pixels here, unlike the row view sizes below.
    val mainTheme = MainTheme(
        primaryColor = getThemedString(R.color.storyteller_theme_default_primary),
        secondaryColor = getThemedString(R.color.storyteller_theme_default_secondary),
        primaryTextColor = getThemedString(R.color.storyteller_textPrimary),
        secondaryTextColor = getThemedString(
            R.color.storyteller_textSecondary,
            R.color.storyteller_textPrimary
        ),
        buttonTextColor = getThemedString(
            R.color.storyteller_onboarding_colorBackground_night,
            R.color.storyteller_onboarding_colorBackground
        ),
        buttonCasing = TextCase.DEFAULT,
        buttonRadius = resources.getDimensionPixelSize(R.dimen.storyteller_onboarding_btn_radius)
    )

    val rowViewTheme = RowViewTheme(
        newIndicatorTextColor = getThemedString(R.color.storyteller_textSecondary),
        newIndicatorTextSize = R.dimen.storyteller_storiesRow_unread_textSize,
        newIndicatorAlignment = Gravity.END,
        storyTitleAlignment = Gravity.START,
        storyTitleTextSize = R.dimen.storyteller_storiesRow_title_textSize,
        storyTilePadding = R.dimen.storyteller_storiesRow_item_inner_padding,
        storyTitleLineHeight = R.dimen.storyteller_storiesRow_title_lineHeight
    )

    val storyPlayerTheme = StoryPlayerTheme(
        showStoryIcon = true,
        showTimestamp = true,
    )

    val instructionsTheme = InstructionsTheme(
        textColor = getThemedString(
            R.color.storyteller_textSecondary,
            R.color.storyteller_textPrimary,
        ),
        backgroundColor = getThemedString(
            R.color.storyteller_onboarding_colorBackground,
            R.color.storyteller_onboarding_colorBackground_night
        )
    )

    // Both flags are on by default, and only the two text colors depend on the mode.
    val pollTheme = PollTheme(
        answerTextColor = getThemedString(R.color.storyteller_poll_answer_text),
        voteCountTextColor = getThemedString(R.color.storyteller_poll_bottom_text),
        showVoteCount = true,
        showPercentBarBackground = true
    )

    return Theme(
        mainTheme,
        rowViewTheme,
        storyPlayerTheme,
        instructionsTheme,
        pollTheme
    )
}

/**
 * AUTO follows the context's current mode, while DARK and LIGHT ignore it.
 */
internal fun StorytellerRowViewStyle.isDarkStyle(context: Context): Boolean {
    return when (this) {
        StorytellerRowViewStyle.AUTO -> context.isDarkMode()
        StorytellerRowViewStyle.DARK -> true
        StorytellerRowViewStyle.LIGHT -> false
    }
}

/**
 * A null or unparsable string, such as "red-ish", falls back to the fixed default instead of
 * throwing.
 */
internal fun String?.parseColorOrDefault() = try {
    Color.parseColor(this)
} catch (e: Exception) {
    Color.parseColor("#C5C5C5")
}

// Reads a color resource as its string form, using the dark variant in dark mode.
internal fun Context.getThemedString(@ColorRes lightRes: Int, @ColorRes darkRes: Int = lightRes): String = resources.getString(
    if (UiTheme.isDarkMode(this)) darkRes else lightRes
)

// The callers' ThemeUtils.x(value, context) form of the functions above.
internal object ThemeUtils {
    fun resolveColor(value: Int?, context: Context) = value.resolveColor(context)
    fun resolveDimen(value: Int?, context: Context) = value.resolveDimen(context)
    fun createDefaultTheme(context: Context) = context.createDefaultTheme()
    fun parseColorOrDefault(color: String?) = color.parseColorOrDefault()
}
