/*
 * A ViewPager2 transformer that shrinks pages as they move away from the centre and shifts them
 * sideways toward it. Both effects grow with the distance given by position.
 */
package app.story

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

class DepthPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        // Pages fully off screen return early, so they keep whatever transform they last had.
        if (position !in -1f..1f) {
            return
        }

        val scaleFactor = 0.95f
        val maxTranslateOffsetX = 4.5f

        val pageHeight = view.height.toFloat()
        val pageWidth = view.width.toFloat()

        // Margins stay zero at position 0 and stop growing at |position| 0.05. For example,
        // position 0.5 gives max(0.95, 0.5) = 0.95, so the vertical margin is 0.025 × height.
        val verticalMargin = pageHeight * (1 - max(scaleFactor, 1 - abs(position))) / 2
        val horizontalMargin = pageWidth * (1 - max(scaleFactor, 1 - abs(position))) / 2

        view.pivotY = pageHeight *.5f

        view.translationX =  if (position < 0f) {
            horizontalMargin - verticalMargin / 1.2f
        } else {
            -horizontalMargin + verticalMargin / 1.2f
        }
        // Position ±1 scales to 1 − 1/4.5 ≈ 0.78. Position 0.5 scales to about 0.89.
        view.scaleX = 1 - abs(position) / maxTranslateOffsetX
        view.scaleY = 1 - abs(position) / maxTranslateOffsetX
    }

    companion object
}
