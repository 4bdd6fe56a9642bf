/*
 * Scales the drawable through the image matrix so that it covers the view's frame, then shifts it
 * so that the chosen edge, or the center, stays in view. Every call to setFrame rebuilds the
 * matrix from the drawable's intrinsic size before the base class applies the new bounds. The crop
 * type is read once from the XML attributes in the constructor and defaults to TOP.
 */
package ag.sportradar.android.spott.ui.view

import ag.sportradar.android.spott.R

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import kotlin.math.max

class CropImageView : ImageView {
    enum class CropType {
        TOP, BOTTOM, START, END, CENTER;
    }

    private val cropType: CropType

    /**
     * Constructors
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {
        // MATRIX is needed so that the view draws with the matrix built in setFrame instead of its
        // own fit rules.
        scaleType = ScaleType.MATRIX

        val a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView)
        val typeNumber = a.getInt(R.styleable.CropImageView_cropType, -1)
        // The attribute value is used as an ordinal into CropType, so the XML enum values must
        // follow the order TOP, BOTTOM, START, END, CENTER; a missing attribute reads as -1 and
        // gives TOP.
        cropType = if (typeNumber >= 0) CropType.values()[typeNumber] else CropType.TOP
        a.recycle()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val drawable = drawable
        val frameWidth = (r - l).toFloat()
        val frameHeight = (b - t).toFloat()

        if (drawable != null) {
            val intrinsicWidth = drawable.intrinsicWidth.toFloat()
            val intrinsicHeight = drawable.intrinsicHeight.toFloat()

            var factor = 1.0f

            // The image only ever grows: if it already covers both sides, the factor stays 1. For
            // example, a 300x200 frame and a 100x100 drawable give wf 3, hf 2 and factor 3, so the
            // image becomes 300x300.
            if (frameWidth > intrinsicWidth || frameHeight > intrinsicHeight) {
                val wf = frameWidth / intrinsicWidth
                val hf = frameHeight / intrinsicHeight
                factor = max(wf, hf)
            }

            val scaledWidth = intrinsicWidth * factor
            val scaledHeight = intrinsicHeight * factor

            val m = imageMatrix
            m.setScale(factor, factor, 0f, 0f)

            // These offsets are zero or negative because the scaled image covers the frame; in the
            // 300x300-in-300x200 case dy is -100, so BOTTOM shifts the image up 100 and CENTER
            // shifts it up 50.
            val dx = frameWidth - scaledWidth
            val dy = frameHeight - scaledHeight

            when (cropType) {
                CropType.TOP -> m.postTranslate(dx / 2, 0f)
                CropType.BOTTOM -> m.postTranslate(dx / 2, dy)
                CropType.START -> m.postTranslate(0f, dy / 2)
                CropType.END -> m.postTranslate(dx, dy / 2)
                CropType.CENTER -> m.postTranslate(dx / 2, dy / 2)
                else -> {
                }
            }

            imageMatrix = m
        }

        return super.setFrame(l, t, r, b)
    }
}
