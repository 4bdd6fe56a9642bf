// Stand-in for the camera recorder device library's CameraView (com.telmelio.video.recorder, not
// served by the registry): the members the app calls. No camera device stands behind it: it shows
// the library's RecordButton and its texts, and a finished recording reports the library's error
// path (ErrorListener.onError), since nothing was recorded.
package com.telmelio.video.recorder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.telmelio.video.recorder.listener.CameraListener
import com.telmelio.video.recorder.listener.ClickListener
import com.telmelio.video.recorder.listener.ErrorListener
import com.telmelio.video.recorder.listener.RecordButtonListener
import com.telmelio.video.recorder.listener.RecordStateListener

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val tip = TextView(context)
    private val recordButton = RecordButton(context)
    private var errorListener: ErrorListener? = null
    private var recordStateListener: RecordStateListener? = null
    private var progressText = ""
    var saveVideoPath: String? = null
        private set

    init {
        addView(tip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
        addView(recordButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
        recordButton.setRecordListener(object : RecordButtonListener {
            override fun recordStart() {
                recordStateListener?.recordStart()
            }

            override fun recordEnd(time: Int) {
                recordStateListener?.recordEnd(time.toLong())
                errorListener?.onError()
            }

            override fun onRecordProgress(millisLeft: Long) {
                tip.text = "$progressText ${millisLeft / 1000}"
            }
        })
    }

    fun setSaveVideoPath(path: String) {
        saveVideoPath = path
    }

    fun setFeatures(features: Int) {}
    fun setMediaQuality(quality: Int) {}

    fun setTip(text: String) {
        tip.text = text
    }

    fun setRecordingProgressText(text: String) {
        progressText = text
    }

    fun setRecordCompleteText(text: String) {}
    fun setRetakeText(text: String) {}
    fun setSendText(text: String) {}
    fun setRecordShortTip(text: String) {}

    fun setErrorLisenter(listener: ErrorListener) {
        errorListener = listener
    }

    fun setCameraLisenter(listener: CameraListener) {}

    fun setLeftClickListener(listener: ClickListener) {}
    fun setRightClickListener(listener: ClickListener) {}

    fun setRecordStateListener(listener: RecordStateListener) {
        recordStateListener = listener
    }

    fun onResume() {}
    fun onPause() {}
}
