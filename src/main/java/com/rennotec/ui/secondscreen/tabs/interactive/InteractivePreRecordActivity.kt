/*
 * Shows an introduction screen before recording, with texts from the view model and an optional
 * looping background video. The record button checks the camera and audio permissions. If they are
 * held it opens InteractiveCameraActivity with the navigation args; otherwise it requests them,
 * and the answer arrives in onPermissionGranted or onPermissionDenied. Navigation args reach this
 * screen as intent extras written by start. A RESULT_OK coming back from the camera flow closes
 * this screen too.
 */
package com.rennotec.ui.secondscreen.tabs.interactive

import app.ui.extensions.isTablet
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.navArgs
import com.rennotec.R
import com.rennotec.databinding.ActivityInteractivePrerecordBinding
import com.rennotec.util.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InteractivePreRecordActivity : Hilt_InteractivePreRecordActivity() {

    /**
     * Both permissions are needed before the camera is opened, because the camera view records
     * video with sound.
     */
    private val permissionsArray = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    /**
     * navArgs reads the intent extras, which start fills from args.toBundle().
     */
    private val args: InteractivePreRecordActivityArgs by navArgs()
    private val viewModel: InteractiveFeaturesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.inclToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""

        // On tablets the phone background image is replaced by a tablet version.
        if (isTablet()) binding.playerBg.setImageResource(R.drawable.opening_screen_tablet)
        binding.btnRecord.setOnClickListener {
            if (checkPermissions(permissionsArray)) openCamera()
            else getPermission(permissionsArray)
        }

        setViews()
    }

    private fun setViews() {
        binding.apply {
            tvAskQuestionTitle.text = viewModel.preRecordTitle
            tvLivenowInfo.text = viewModel.preRecordDescription
            tvTip1.text = viewModel.preRecordTip1
            tvTip2.text = viewModel.preRecordTip2
            tvTip3.text = viewModel.preRecordTip3
            btnRecord.text = viewModel.preRecordButton
            // When the URL is null the video view is hidden.
            if (viewModel.preRecordBackgroundVideoUrl != null) {
                videoView.setVideoURI(viewModel.preRecordBackgroundVideoUrl!!)
                // Looping is turned on and playback started only once the player is prepared.
                videoView.setOnPreparedListener { player ->
                    player.setLooping(true)
                    videoView.start()
                }
                // A playback error hides the view; returning true marks the error as handled, so
                // VideoView shows no error dialog of its own.
                videoView.setOnErrorListener { _, _, _ ->
                    videoView.visibility = View.GONE
                    true
                }
            } else {
                videoView.visibility = View.GONE
            }
        }
    }

    /**
     * This screen has no loading indicator, so the override does nothing.
     */
    override fun setLoading(isLoading: Boolean) {
    }

    private fun openCamera() {
        InteractiveCameraActivity.startActivity(this, args.contentId, args.interactiveFeature)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only success closes this screen; a cancel or the camera's error code leaves it open for
        // another try.
        if (requestCode == InteractiveCameraActivity.ACTIVITY_FINISH_FEATURE_RESULT && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onPermissionGranted(permissions: Array<out String>) {
        openCamera()
    }

    override fun onPermissionDenied(permissions: Array<out String>) {
        // After a denial a message is shown, and when it is dismissed the permissions are
        // requested again on API 23 or later.
        Utils.showOkMessage(this, getString(R.string.you_need_permission_to_continue)) {
            if (Build.VERSION.SDK_INT >= 23) getPermission(permissionsArray)
        }
    }

    companion object {
        /**
         * A plain startActivity is used, so no result comes back from this screen.
         */
        fun start(activity: Activity, args: InteractivePreRecordActivityArgs) {
            activity.startActivity(Intent(activity, InteractivePreRecordActivity::class.java).putExtras(args.toBundle()))
        }
    }
}
