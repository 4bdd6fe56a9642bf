/*
 * Hosts a video-recording camera view whose texts come from the view model. A successful recording
 * passes its file path, the content id from the launching intent and the view model's feature on
 * to InteractiveSendVideoActivity. The activity is opened for result through startActivity in the
 * companion object. When a result arrives under ACTIVITY_FINISH_FEATURE_RESULT with RESULT_OK, it
 * hands RESULT_OK to its own caller and finishes, which closes the whole chain. The camera view's
 * onResume and onPause follow the activity's lifecycle.
 */
package com.rennotec.ui.secondscreen.tabs.interactive

import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.rennotec.databinding.ActivityInteractiveCameraBinding
import com.telmelio.video.recorder.listener.CameraListener
import com.telmelio.video.recorder.listener.ErrorListener
import com.telmelio.video.recorder.listener.RecordStateListener
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class InteractiveCameraActivity : Hilt_InteractiveCameraActivity() {

    /**
     * Scoped to this activity by viewModels(); it supplies every label set on the camera view and
     * the feature forwarded in approveVideo.
     */
    private val viewModel: InteractiveFeaturesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.cameraView.apply {
            // Recordings are written under the app-specific external directory named by
            // video_export_folder.
            this.setSaveVideoPath(getExternalFilesDir(video_export_folder)!!.absolutePath)
            this.setFeatures(258)
            this.setTip(viewModel.recordingDescription)
            this.setRecordCompleteText(viewModel.recordingComplete)
            this.setRecordingProgressText(viewModel.recordingProgress)
            this.setRetakeText(viewModel.recordRetake)
            this.setSendText(viewModel.recordConfirm)
            this.setRecordShortTip("")
            this.setMediaQuality(1600000)
            this.setErrorLisenter(object : ErrorListener {
                override fun onError() {
                    //错误监听
                    Timber.e("camera error")
                    // A camera error returns result code 103 with an empty intent; the caller
                    // shown here acts only on RESULT_OK, so the pre-record screen stays open.
                    val startIntent = Intent()
                    setResult(103, startIntent)
                    finish()
                }

                // A missing audio permission only shows a toast, and the activity stays open.
                override fun AudioPermissionError() {
                    Toast.makeText(
                        this@InteractiveCameraActivity,
                        "Audio permission missing.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
            this.setCameraLisenter(object : CameraListener {
                // Still captures are only logged and go nowhere else.
                override fun captureSuccess(bitmap: Bitmap) {
                    //获取图片bitmap
                    Timber.d("bitmap = %s", bitmap.width)
                }

                // Only a successful recording moves the flow forward, to the send screen.
                override fun recordSuccess(url: String, firstFrame: Bitmap) {
                    Timber.d("url: $url ; firstFrame.width: ${firstFrame.width} ;  firstFrame.height: ${firstFrame.height}")
                    approveVideo(url)
                }
            })
            // Finishing here sets no result, so the caller receives RESULT_CANCELED and remains
            // open.
            this.setLeftClickListener { finish() }
            this.setRightClickListener { Toast.makeText(this@InteractiveCameraActivity, "Right", Toast.LENGTH_SHORT).show() }
            // Only recordEnd does anything, and it just logs the duration.
            this.setRecordStateListener(object : RecordStateListener {
                override fun recordCancel() {
                }

                override fun recordStart() {
                    //开始录制
                }

                override fun recordEnd(time: Long) {
                    //使用记录录制时间时，在此方法中记录
                    Timber.tag(TAG).d("After recording, recording duration：%d", time)
                }


            })
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding.inclLoader.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }


    /**
     * The content id is read from the "content_id_" extra that startActivity writes, and falls
     * back to 0 if it is absent.
     */
    private fun approveVideo(path: String) {
        InteractiveSendVideoActivity.startActivity(this, path, intent.getIntExtra("content_id_", 0), viewModel.interactiveFeature)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Success travels back one screen at a time: the send screen's OK closes this activity,
        // and InteractivePreRecordActivity then closes on the same pair of codes.
        if (requestCode == ACTIVITY_FINISH_FEATURE_RESULT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The camera view is told about resume and pause so its own work stops and starts with the
     * activity's visibility.
     */
    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    companion object {
        const val TAG = "InteractiveCameraActivity"

        private const val video_export_folder = "record-video"
        /**
         * This is the request code this activity is launched with, and both activities compare
         * against it in onActivityResult.
         */
        const val ACTIVITY_FINISH_FEATURE_RESULT = 1337


        /**
         * The activity is started for result so the caller's onActivityResult sees the outcome;
         * interactiveFeature may be null and is still put under "interactive_feature_".
         */
        fun startActivity(activity: Activity, contentId: Int, interactiveFeature: InteractiveFeature?) {
            val intent = Intent(activity, InteractiveCameraActivity::class.java)
            intent.putExtra("content_id_", contentId)
            intent.putExtra("interactive_feature_", interactiveFeature)
            activity.startActivityForResult(intent, ACTIVITY_FINISH_FEATURE_RESULT)
        }
    }
}
