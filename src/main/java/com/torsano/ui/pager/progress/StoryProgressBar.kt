/*
 * Draws a segmented story progress bar: a track with one dash per page, and a thumb stroke that
 * covers the completed pages plus part of the current one. Setting event or pageCount, or a size
 * change, rebuilds the cached paths and dash layout, and onDraw only strokes them. The track and
 * thumb paints get the same dash effect, so the thumb's gaps match the track's. The current
 * section index is also kept as a view tag.
 */
package com.torsano.ui.pager.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.progress.ProgressEvent
import com.torsano.R

internal class StoryProgressBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  var event = ProgressEvent.ProgressUpdate(0f, 0)
    set(value) {
      // The tag is only rewritten when the section actually changes, not on every progress tick.
      if (value.sectionIndex != field.sectionIndex) {
        setTag(R.string.storyteller_tag_section_index, value.sectionIndex)
      }

      field = value
      updateProgressPath()
      invalidate()
    }

  var pageCount = 0
    set(value) {
      field = value
      // This uses the current view size, so before layout, while width is 0, the dash effect is
      // cleared and only onSizeChanged sets it.
      updateSegmentLayout(width, height)
      updateProgressPath()
    }

  private val trackPaint: Paint

  private val thumbPaint: Paint

  private val spacing =
    context.resources.getDimensionPixelSize(R.dimen.storyteller_progressIndicator_spacing)

  private var progressPath: Path? = null

  private var trackPath = Path()

  private var segmentWidth = 0f

  init {
    val height =
      context.resources.getDimensionPixelSize(R.dimen.storyteller_progressIndicator_height)

    val thumbColor =
      ContextCompat.getColor(context, R.color.storyteller_progressIndicator_thumb)

    val trackColor =
      ContextCompat.getColor(context, R.color.storyteller_progressIndicator_track)

    trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeWidth = height.toFloat()
      strokeCap = Paint.Cap.ROUND
      color = trackColor
    }

    thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
      style = Paint.Style.STROKE
      strokeWidth = height.toFloat()
      strokeCap = Paint.Cap.ROUND
      color = thumbColor
    }

    updateSectionTag()
  }

  private fun updateSectionTag() {
    setTag(R.string.storyteller_tag_section_index, event.sectionIndex)
  }

  private fun updateSegmentLayout(width: Int, height: Int) {
    // The guard keeps segmentWidth from dividing by zero pages. For example, width 300, pageCount
    // 3 and spacing 6 give strokeWidth 288 and segmentWidth 96.
    if (width != 0 && height != 0 && pageCount != 0) {
      val trackWidth = width.toFloat()
      val strokeWidth = trackWidth - (pageCount - 1) * spacing
      segmentWidth = strokeWidth / pageCount
      trackPath = Path().apply {
        val trackHeight = height.toFloat()
        moveTo(0f, trackHeight / 2f)
        // With the control point on the same line, quadTo draws a straight horizontal line through
        // the vertical center.
        quadTo(trackWidth / 2, trackHeight / 2f, trackWidth, trackHeight / 2f)
      }

      // One dash per page, separated by the spacing gap
      val dashPathEffect =
        DashPathEffect(floatArrayOf(segmentWidth, spacing.toFloat()), 0f)
      trackPaint.pathEffect = dashPathEffect
      thumbPaint.pathEffect = dashPathEffect
    } else {
      trackPaint.pathEffect = null
      thumbPaint.pathEffect = null
    }
  }

  private fun updateProgressPath() {
    progressPath = Path().apply {
      // Completed sections plus the fraction of the current one
      val progressX = event.progress * segmentWidth + event.sectionIndex * (segmentWidth + spacing)
      val progressHeight = height.toFloat() / 2
      moveTo(0f, progressHeight)
      quadTo(progressX / 2, progressHeight, progressX, progressHeight)
    }
  }

  override fun onDraw(canvas: Canvas?) {
    // With no pages there are no dash lengths, so nothing is drawn.
    if (pageCount == 0) return

    canvas?.drawPath(trackPath, trackPaint)

    progressPath?.let { canvas?.drawPath(it, thumbPaint) }
  }

  override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
    super.onSizeChanged(width, height, oldWidth, oldHeight)
    updateSegmentLayout(width, height)
    updateProgressPath()
  }
}
