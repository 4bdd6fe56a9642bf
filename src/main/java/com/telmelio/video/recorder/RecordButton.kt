/*
 * A FrameLayout that inflates one image button and toggles recording on each click, swapping its
 * icon and reporting start and end to a RecordButtonListener. An inner CountDownTimer runs
 * alongside each recording: every tick recomputes elapsed milliseconds and a sweep angle, and when
 * the countdown ends it closes the recording itself. Clicks do nothing until setRecordListener has
 * been called.
 */
package com.telmelio.video.recorder

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.rennotec.R
import com.telmelio.video.recorder.listener.RecordButtonListener

import java.util.concurrent.TimeUnit

class RecordButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var recordButtonListener: RecordButtonListener? = null
    private var timer: RecordCountDownTimer? = null
    private var btn_record: ImageView? = null;
    private var progress: Float = 0.0F
    private var isRecording = false
    private var recorded_time=0;
    fun setRecordListener(recordButtonListener: RecordButtonListener) {
        this.recordButtonListener = recordButtonListener
    }
    private var duration: Long = TimeUnit.SECONDS.toMillis(15)

    init {
        init()
    }

    private fun init() {
        inflate(context, R.layout.record_button, this)
        btn_record = findViewById(R.id.btn_record)
        btn_record!!.setOnClickListener(this)
        timer = RecordCountDownTimer(duration, 1000)
    }
    override fun onClick(view: View) {
        // With no listener set, the icon, timer and isRecording stay untouched.
        if (recordButtonListener == null) return
        if (isRecording) {
            stopRecordAnim()
            timer!!.cancel()
            recordEnd()
        } else {
            startRecordAnim()
            timer!!.start()
            recordButtonListener!!.recordStart()
        }
    }
    fun setDuration(duration: Long) {
        this.duration = duration
        if (timer != null) {
            timer!!.cancel()
        }
        // A CountDownTimer's length is fixed when it is built, so a new duration needs a new
        // timer.
        timer = RecordCountDownTimer(duration, 1000)
    }

    private fun startRecordAnim() {
        btn_record!!.setImageResource(R.drawable.ic_recording)
        isRecording = true
    }

    private fun stopRecordAnim() {
        btn_record!!.setImageResource(R.drawable.ic_record)
        isRecording = false
    }
    private fun updateProgress(millisUntilFinished: Long) {
        // With duration 15000 and 5000 ms left, recorded_time becomes 10000 and progress becomes
        // 360 - 120 = 240 degrees.
        recorded_time=(duration - millisUntilFinished).toInt()
        progress = 360f - millisUntilFinished / duration.toFloat() * 360f
        invalidate()
    }

    private fun recordEnd() {
        if (recordButtonListener != null) {
            recordButtonListener!!.recordEnd(recorded_time)
        }
        stopRecordAnim()
    }

    private inner class RecordCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            updateProgress(millisUntilFinished)
            if (recordButtonListener != null) {
                // The reported value is the remaining time plus one 1000 ms tick interval.
                recordButtonListener!!.onRecordProgress(millisUntilFinished + 1000)
            }
        }

        override fun onFinish() {
            // Passing 0 sets recorded_time to the full duration and progress to 360 before the end
            // is reported.
            updateProgress(0)
            recordEnd()
        }
    }
}
