/*
 * Backs a screen that uploads a user video for an interactive feature. It reads the content id,
 * video path and feature from the saved state, and re-initializes Reactoo with the session token
 * on whatever delay Reactoo returns. sendVideo checks the form fields, emits the first failing
 * check on validationState, and then uploads through tryWithToken. On an IllegalStateException,
 * tryWithToken restarts the token chain and calls the upload again once that chain succeeds. The
 * session token must be stored at construction, or init throws.
 */
package com.rennotec.ui.secondscreen.tabs.interactive

import ag.sportradar.android.reactoo.ReactooCompanion
import ag.sportradar.android.spott.asUri
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.toSuspended
import ag.sportradar.android.spott.util.NavigationProvider
import ag.sportradar.android.spott.util.NavigationProvider.Companion.isBrowsable
import ag.sportradar.spott.engagement.api.model.interactive.InteractiveFeature
import ag.sportradar.spott.mpp.MPPSettings

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.rennotec.R
import com.rennotec.ui.base.viewmodel.BaseActivityActionViewModel
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveWebHolder
import com.rennotec.ui.secondscreen.tabs.interactive.translations.InteractiveFeatureTranslations
import com.rennotec.ui.secondscreen.tabs.interactive.translations.InteractiveFeatureTranslationsDelegate

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Translation members are delegated to the injected translations object, which receives the
 * feature in init.
 */
class InteractiveFeaturesViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val reactoo: ReactooCompanion,
    mppSettings: MPPSettings,
    userProvider: UserProvider,
    savedStateHandle: SavedStateHandle,
    private val navProvider: NavigationProvider,
    translations: InteractiveFeatureTranslations
) : BaseActivityActionViewModel(),
    InteractiveFeatureTranslationsDelegate by translations {

    /**
     * A missing path gives File("") rather than null.
     */
    private val videoFile = File(savedStateHandle.get<String>(ARG_VIDEO_PATH) ?: "")
    /**
     * -1 marks a missing content id and is passed to Reactoo unchanged.
     */
    private val contentId = savedStateHandle.get<Int>(ARG_CONTENT_ID) ?: -1
    val interactiveFeature = savedStateHandle.get<InteractiveFeature>(ARG_INTERACTIVE_FEATURE)
    /**
     * Each room id that Reactoo emits for contentId is combined with the session token and the
     * user's id, which is fetched by suspending on each emission.
     */
    val completeInteractiveData: Flow<InteractiveWebHolder> = reactoo
        .getClassRoomId(contentId)
        .map {
            InteractiveWebHolder(
                userId = userProvider.getUserData().toSuspended().id,
                roomId = it,
                token = jwtToken
            )
        }
        .observeStates()

    /**
     * With no replay, events emitted while nothing collects are not kept for later collectors.
     */
    private val _state = MutableSharedFlow<InteractiveState>()
    val state: SharedFlow<InteractiveState> get() = _state

    private val _validationState = MutableSharedFlow<InteractiveValidationState>()
    val validationState: SharedFlow<InteractiveValidationState> get() = _validationState

    val privacyPolicyText: LiveData<SpannableString> = liveData<SpannableString> {
        context.run {
            val linkClick = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // navigation id of the privacy policy page
                    processNavigationIds(1988)
                }
            }
            val policyText = getString(R.string.send_video_checkbox_policy)
            val redirectionPart = getString(R.string.privacy_policy)
            val startIndex = policyText.indexOf(redirectionPart)
            val endIndex = redirectionPart.length + startIndex
            SpannableString(policyText).apply {
                setSpan(linkClick, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }.let { emit(it) }
    }

    private val jwtToken: String
    private var tokenJob: Job

    /**
     * This runs after the property initializers above, so interactiveFeature is already read when
     * it is handed to the translations delegate. requireNonNull throws a NullPointerException with
     * this message when no token is stored.
     */
    init {
        translations.interactiveFeature = interactiveFeature
        jwtToken = Objects.requireNonNull<String>(
            mppSettings.sessionToken,
            "User should be logged in to access interactive features"
        )
        // tokenJob is replaced whenever tryWithToken restarts the chain.
        tokenJob = instantiateTokenJob()
    }

    /**
     * The callback runs only after the first successful init of this chain.
     */
    private fun instantiateTokenJob(onComplete: () -> Unit = {}) = viewModelScope.launch {
        initReactoo(onComplete)
    }

    /**
     * initializes Reactoo with the session token and schedules the next
     * initialization after the delay returned by Reactoo
     */
    private suspend fun initReactoo(onComplete: () -> Unit = {}) {
        val tokenCreationDelay = reactoo.init(jwtToken)
        // A result of -1 or less ends the chain without calling onComplete. Any other value is the
        // wait in milliseconds before the next init, so 60000 re-initializes a minute later.
        if (tokenCreationDelay <= -1) {
            return
        }
        // The callback is launched separately so it does not hold up the wait. The recursive call
        // passes no callback, so the callback fires once per chain.
        viewModelScope.launch { onComplete() }
        delay(tokenCreationDelay)
        initReactoo()
    }


    /**
     * Opens the target URL in an external viewer, but only when the provider returns an item and
     * that item is browsable.
     */
    private fun processNavigationIds(navId: Int) =
        navProvider.navigateId(navId)?.let { navItem ->
            if (navItem.isBrowsable()) {
                requireAction {
                    it.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            navItem.target!!.url!!.asUri()
                        )
                    )
                }
            }
        }


    /**
     * try to invoke chosen Reactoo method with token that can be expired
     * in case of token error, try to regenerate it
     */
    private fun tryWithToken(func: () -> Unit) =
        try {
            // Only exceptions thrown while func runs on this call reach the catch.
            func()

        } catch (e: IllegalStateException) {
            Timber.w("Operation not available due to issue with Reactoo token. Try to generate new one...")

            // The loader stays up until the new chain's first successful init, when onComplete
            // hides it and calls func again. Cancelling first stops the old chain from
            // re-initializing alongside the new one.
            showLoader()
            tokenJob.cancel()
            tokenJob = instantiateTokenJob {
                hideLoader()
                func()
            }

        }

    fun sendVideo(
        uploaderName: String,
        uploaderLocation: String,
        uploaderEmail: String
    ) {
        // The reason for a failure goes out on validationState, not as a return value.
        if (!areFieldsValid(uploaderName, uploaderLocation, uploaderEmail)) return

        tryWithToken {
            viewModelScope.launch {
                reactoo.uploadVideo(contentId, videoFile, uploaderName, uploaderLocation, uploaderEmail)
                    .observeStates()
                    .collect {
                        // Only true results produce VIDEO_UPLOADED.
                        if (it) _state.emit(InteractiveState.VIDEO_UPLOADED)
                    }
            }
        }
    }

    private fun areFieldsValid(name: String, place: String, email: String): Boolean {
        var isValid = false
        viewModelScope.launch {

            // Checks run in this order and only the first failure is emitted, so a blank name
            // hides a bad email. Blank means empty after trimming.
            when {
                name.trim().isEmpty() -> {
                    _validationState.emit(InteractiveValidationState.NAME_EMPTY)
                }
                place.trim().isEmpty() -> {
                    _validationState.emit(InteractiveValidationState.PLACE_EMPTY)
                }
                email.trim().isEmpty() -> {
                    _validationState.emit(InteractiveValidationState.EMAIL_EMPTY)
                }
                !isValidEmail(email) -> {
                    _validationState.emit(InteractiveValidationState.EMAIL_INVALID)
                }
                else -> {
                    isValid = true
                    return@launch
                }
            }
        }
        return isValid
    }

    fun acceptPrivacyPolicy(button: CompoundButton, isAccepted: Boolean) {
        viewModelScope.launch {
            _state.emit(
                if (isAccepted) InteractiveState.UPLOADING_READY
                else InteractiveState.UPLOADING_NOT_READY
            )
        }
    }

    companion object {
        /**
         * These are SavedStateHandle keys read at construction, holding the id as Int, the feature
         * as InteractiveFeature and the path as String.
         */
        const val ARG_CONTENT_ID = "content_id_"
        const val ARG_INTERACTIVE_FEATURE = "interactive_feature_"
        const val ARG_VIDEO_PATH = "path"

        /**
         * The whole string must match Android's built-in email pattern.
         */
        fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * These values are emitted on state: the two readiness values follow the privacy checkbox, and
     * VIDEO_UPLOADED follows a successful upload.
     */
    enum class InteractiveState {
        UPLOADING_NOT_READY,
        UPLOADING_READY,
        VIDEO_UPLOADED
    }

    /**
     * errMsg is the string resource id of the message for each failed check.
     */
    enum class InteractiveValidationState(val errMsg: Int) {
        NAME_EMPTY(R.string.send_video_empty_name),
        PLACE_EMPTY(R.string.send_video_empty_place),
        EMAIL_EMPTY(R.string.send_video_empty_email),
        EMAIL_INVALID(R.string.send_video_invalid_email);
    }
}
