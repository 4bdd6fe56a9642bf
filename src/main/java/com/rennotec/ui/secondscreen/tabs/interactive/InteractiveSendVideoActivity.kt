/*
 * Shows the form where a user enters a name, a place and an email and sends a recorded video, with
 * all logic held in InteractiveFeaturesViewModel. onCreate sets up the toolbar, then subscribes to
 * the view model's upload state, validation errors, loading flag, privacy text and one-off
 * activity actions, and wires the checkbox and send button to it. When the state reaches
 * VIDEO_UPLOADED, the activity sets RESULT_OK and inflates a thank-you layout. Callers start it
 * through startActivity, which passes the video path, content id and feature as extras and waits
 * for a result.
 */
package com.rennotec.ui.secondscreen.tabs.interactive

import ag.sportradar.android.spott.hideKeyboard
import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import com.rennotec.R
import com.rennotec.databinding.ActivityInteractiveSendVideoBinding
import com.rennotec.databinding.LayoutSendVideoThanksBinding
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel.InteractiveState
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel.InteractiveValidationState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InteractiveSendVideoActivity : Hilt_InteractiveSendVideoActivity() {

    private val viewModel: InteractiveFeaturesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.inclToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.send_video_title)
        setupObservers()
        prepareView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.send_video_menu, menu)
        return true
    }

    private fun hideBackBtnAndTitle() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        title = ""
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            R.id.menu_close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupObservers() {
        viewModel.state.asLiveData().observe(this) {
            // The send button is enabled only in UPLOADING_READY, so every other state disables
            // it.
            binding.btnSendVideo.isEnabled = it == InteractiveState.UPLOADING_READY
            if (it == InteractiveState.VIDEO_UPLOADED) {
                showUploadingComplete()
            }
        }
        viewModel.validationState.asLiveData().observe(this) {
            // The when covers all four validation states, each mapped to the field that caused the
            // error; both email errors mark the email field.
            val errorView = when (it) {
                InteractiveValidationState.NAME_EMPTY -> binding.etName
                InteractiveValidationState.PLACE_EMPTY -> binding.etCountry
                InteractiveValidationState.EMAIL_INVALID,
                InteractiveValidationState.EMAIL_EMPTY -> binding.etEmail
            }
            errorView.error = getString(it.errMsg)
            errorView.requestFocus()
        }
    }

    private fun prepareView() {
        viewModel.activityAction.observe(this) {
            // Each emitted value is a function that takes this activity, so the view model can run
            // steps that need an Activity.
            it(this)
        }

        viewModel.loadingState.observe(this, ::setLoading)

        binding.cbPolicy.setOnCheckedChangeListener(viewModel::acceptPrivacyPolicy)
        // Needed so that links in the privacy text respond to taps.
        binding.tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        viewModel.privacyPolicyText.observe(this) {
            binding.tvPolicy.text = it
        }

        binding.btnSendVideo.setOnClickListener {
            viewModel.sendVideo(
                binding.etName.text.toString(),
                binding.etCountry.text.toString(),
                binding.etEmail.text.toString()
            )
        }

        setViewsCMSText()
    }

    private fun setViewsCMSText() {
        // Texts from the feature's recordStepThreeModal replace the layout defaults one at a time;
        // a missing feature, modal or single value leaves that default in place.
        viewModel.interactiveFeature?.run {
            recordStepThreeModal?.run {
                title?.get()?.let { this@InteractiveSendVideoActivity.setTitle(it) }
                description?.get()?.let { binding.tvSendVidoInfo.setText(it) }
                whats_your_email?.get()?.let { binding.etEmail.hint = it }
                whats_your_name?.get()?.let { binding.etName.hint = it }
                button?.get()?.let { binding.btnSendVideo.text = it }
                privacy?.get()?.let { binding.tvPolicy.setText(it) }
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Hides the keyboard only when loading starts; turning loading off leaves the keyboard as
        // it is.
        if (isLoading) hideKeyboard()

        binding.inclLoader.root.isVisible = isLoading
    }

    private fun showUploadingComplete() {
        setResult(Activity.RESULT_OK)
        // The listener is set before inflate() so the thank-you texts are bound as soon as the
        // stub's layout is created.
        binding.vsThanksLayout.setOnInflateListener { _, inflated ->
            val binding = LayoutSendVideoThanksBinding.bind(inflated)
            binding.tvTitle.setText(viewModel.thankYouTitle)
            binding.tvDescription.setText(viewModel.thankYouDescription)
            binding.tvEnjoy.setText(viewModel.thankYouMessage)
        }
        binding.vsThanksLayout.inflate()
        // Removes the up arrow and the title, so the close menu item remains as the way out of the
        // thank-you view.
        hideBackBtnAndTitle()
    }

    companion object {
        fun startActivity(
            activity: Activity,
            videoPath: String,
            contentId: Int,
            interactiveFeature: InteractiveFeature?
        ) {
            val intent = Intent(activity, InteractiveSendVideoActivity::class.java)
            intent.putExtra("path", videoPath)
            intent.putExtra("content_id_", contentId)
            // The cast requires the feature to be Parcelable at run time; the extra keys match
            // those that InteractivePreRecordActivityArgs.fromBundle reads.
            intent.putExtra("interactive_feature_", interactiveFeature as Parcelable?)
            activity.startActivityForResult(intent, 1337)
        }
    }
}
