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
    this?.let { ContextCompat.getColor(context, it) }
} catch (e: Exception) {
    // This branch is reached only for a non-null value that is not a color resource. For example,
    // 0xFF336699 is formatted as "#FF336699", and -1 becomes "#FFFFFFFF".
    String.format("#%08X", this).parseColorOrDefault()
}

// Treats the value as a dimension resource; if that fails, returns it unchanged.
internal fun Int?.resolveDimen(context: Context): Int? = try {
    // A null receiver returns null. A value that is not a dimension resource id is treated as
    // pixels and returned unchanged.
    this?.let { context.resources.getDimensionPixelSize(it) }
} catch (e: Exception) {
    this
}

/**
 * Every color is resolved once, using the dark mode state at call time. The returned theme does
 * not follow later mode changes.
 */
internal fun createDefaultTheme(context: Context): Theme {
    val mainTheme = MainTheme(
        primary = context.getThemedString(R.color.storyteller_theme_default_primary),
        secondary = context.getThemedString(R.color.storyteller_theme_default_secondary),
        primaryText = context.getThemedString(R.color.storyteller_textPrimary),
        secondaryText = context.getThemedString(
            R.color.storyteller_textSecondary,
            R.color.storyteller_textPrimary
        ),
        surface = context.getThemedString(
            R.color.storyteller_onboarding_colorBackground_night,
            R.color.storyteller_onboarding_colorBackground
        ),
        textTransform = TextCase.DEFAULT,
        buttonRadius = context.resources.getDimensionPixelSize(R.dimen.storyteller_onboarding_btn_radius),
        playIconRadius = null
    )

    val rowViewTheme = RowViewTheme(
        unreadTextColor = context.getThemedString(R.color.storyteller_textSecondary),
        unreadTextSize = R.dimen.storyteller_storiesRow_unread_textSize,
        unreadTextAlign = Gravity.END,
        icPlayIconVisibility = 1,
        titleTextSize = R.dimen.storyteller_storiesRow_title_textSize,
        itemInnerPadding = R.dimen.storyteller_storiesRow_item_inner_padding,
        titleLineHeight = R.dimen.storyteller_storiesRow_title_lineHeight
    )

    val storyPlayerTheme = StoryPlayerTheme(
        hideSkipArrows = false,
        enableGestureNavigation = true,
    )

    val instructionsTheme = InstructionsTheme(
        actionButtonImageUrl = context.getThemedString(
            R.color.storyteller_textSecondary,
            R.color.storyteller_textPrimary,
        ),
        background = context.getThemedString(
            R.color.storyteller_onboarding_colorBackground,
            R.color.storyteller_onboarding_colorBackground_night
        ),
        tapGuidelinesImageUrl = null
    )

    val pollTheme = PollTheme(
        answerTextColor = context.getThemedString(R.color.storyteller_poll_answer_text),
        bottomTextColor = context.getThemedString(R.color.storyteller_poll_bottom_text),
        imageOverlayColor = null,
        hideAnswerOverlay = true,
        isRevampEnabled = false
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
 * AUTO follows the context's dark mode setting, while DARK and LIGHT are fixed.
 */
internal fun isDarkStyle(rowViewStyle: StorytellerRowViewStyle, context: Context): Boolean {
    return when (rowViewStyle) {
        StorytellerRowViewStyle.AUTO -> context.isDarkMode()
        StorytellerRowViewStyle.DARK -> true
        StorytellerRowViewStyle.LIGHT -> false
    }
}

internal fun String?.parseColorOrDefault() = try {
    // Null or malformed input gets the fixed fallback color instead of throwing.
    Color.parseColor(this)
} catch (e: Exception) {
    Color.parseColor("#C5C5C5")
}

// Reads a color resource as its string form, using the dark variant in dark mode.
internal fun Context.getThemedString(@ColorRes lightRes: Int, @ColorRes darkRes: Int = lightRes): String = resources.getString(
    if (UiTheme.isDarkMode(this)) darkRes else lightRes
)
