// Stand-in for the camera recorder device library (com.telmelio.video.recorder, not served by the
// registry): the listener types the app and the library's RecordButton call.
package com.telmelio.video.recorder.listener

import android.graphics.Bitmap

interface CameraListener {
    fun captureSuccess(bitmap: Bitmap)
    fun recordSuccess(url: String, firstFrame: Bitmap)
}

interface ErrorListener {
    fun onError()
    fun AudioPermissionError()
}

interface RecordStateListener {
    fun recordCancel()
    fun recordStart()
    fun recordEnd(time: Long)
}

interface RecordButtonListener {
    fun recordStart()
    fun recordEnd(time: Int)
    fun onRecordProgress(millisLeft: Long)
}

fun interface ClickListener {
    fun onClick()
}
