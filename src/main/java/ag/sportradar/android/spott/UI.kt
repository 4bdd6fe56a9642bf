/*
 * Adds TextView extensions that set compound drawables, optionally loading each one from a
 * resource and tinting it with a single color first. setTintedDrawable resolves the color once,
 * passes each side's resource through tintDrawable, and hands the four results to setDrawables,
 * which applies them at their intrinsic bounds.
 */
package ag.sportradar.android.spott

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

object UI {
    fun TextView.setDrawables(
        left: Drawable? = null, top: Drawable? = null,
        right: Drawable? = null, bottom: Drawable? = null
    ) {
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }

    fun TextView.setTintedDrawable(
        @ColorRes colorRes: Int,
        @DrawableRes leftRes: Int? = null,
        @DrawableRes topRes: Int? = null,
        @DrawableRes rightRes: Int? = null,
        @DrawableRes bottomRes: Int? = null
    ) {
        val color = ContextCompat.getColor(context, colorRes)
        setDrawables(
            tintDrawable(context, leftRes, color),
            tintDrawable(context, topRes, color),
            tintDrawable(context, rightRes, color),
            tintDrawable(context, bottomRes, color)
        )
    }

    /**
     * Returns null when no resource id is given or the drawable cannot be loaded, which leaves
     * that side empty; wrap gives a drawable that DrawableCompat.setTint can act on.
     */
    private fun tintDrawable(
        context: Context,
        @DrawableRes drawableRes: Int?,
        mainColor: Int
    ): Drawable? {
        var drawable: Drawable? = null
        if (drawableRes != null) {
            ContextCompat.getDrawable(context, drawableRes)?.let {
                drawable = DrawableCompat.wrap(it)
                DrawableCompat.setTint(drawable!!, mainColor)
            }
        }
        return drawable
    }
}
