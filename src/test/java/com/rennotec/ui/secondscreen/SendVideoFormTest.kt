/*
 * Drives the send-video form of InteractiveFeaturesViewModel against a local upload API, checking
 * that each invalid submission reports one error and sends nothing. The view model uses a real
 * Reactoo client whose base URL comes from the ln.baseUrl.upload system property, so that property
 * is set before the Retrofit stack is built. Its validationState and state flows are collected
 * into lists on an unconfined scope. The main looper is pumped until the server has recorded the
 * sign-in; five submissions follow, and the recorded requests are compared.
 */
package com.rennotec.ui.secondscreen

import ag.sportradar.android.reactoo.ReactooCompanion
import ag.sportradar.android.reactoo.api.ReactooApi
import ag.sportradar.android.reactoo.di.NetworkModule
import ag.sportradar.android.reactoo.utils.StorageHelper
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.settings.PortalSetting
import ag.sportradar.android.spott.util.NavigationProvider
import ag.sportradar.spott.mpp.MPPSettings
import ag.sportradar.spott.testing.uploadApi
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel.InteractiveState
import com.rennotec.ui.secondscreen.tabs.interactive.InteractiveFeaturesViewModel.InteractiveValidationState
import com.rennotec.ui.secondscreen.tabs.interactive.translations.InteractiveFeatureTranslations
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendVideoFormTest {

    private val server = uploadApi()
    /**
     * Unconfined runs each collector on the emitting thread at once, so errors and states are in
     * the lists as soon as sendVideo or the looper emits them.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun stop() {
        // Cancelling the scope ends both launchIn collectors before the server is closed.
        scope.cancel()
        server.close()
    }

    /**
     * Pumps the main looper up to 200 times with 20 ms sleeps between rounds, about four seconds
     * at most, and returns early once done holds; it never fails by itself, only the asserts after
     * it do.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun formIsCheckedInOrderBeforeTheVideoIsUploaded() {
        // Set before NetworkModule.provideBaseApiUrl reads it a few lines below.
        System.setProperty("ln.baseUrl.upload", "${server.url}/v2")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = StorageHelper(context.getSharedPreferences("reactoo-test", Context.MODE_PRIVATE))
        val client = NetworkModule.provideHttpClient(NetworkModule.provideHttpLogging(), NetworkModule.provideAuthorizationInterceptor(storage))
        val reactoo = ReactooCompanion(storage, ReactooApi(NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, NetworkModule.provideBaseApiUrl(context), Gson()))))
        val settings = MPPSettings(context).apply { sessionToken = "mpp-session" }
        // A UserProvider whose every method throws, so the form flow passes only if it never
        // touches the user.
        val noUser = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserProvider::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as UserProvider
        // The video path handed to the view model points to a real three-byte file, deleted when
        // the JVM exits.
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        val handle = SavedStateHandle(mapOf(InteractiveFeaturesViewModel.ARG_CONTENT_ID to 7, InteractiveFeaturesViewModel.ARG_VIDEO_PATH to video.path))
        val navigation = NavigationProvider(null, PortalSetting(context.getSharedPreferences("portal", Context.MODE_PRIVATE)))
        val viewModel = InteractiveFeaturesViewModel(context, reactoo, settings, noUser, handle, navigation, InteractiveFeatureTranslations(context))
        val errors = mutableListOf<InteractiveValidationState>()
        val states = mutableListOf<InteractiveState>()
        // Both collectors start before the looper is pumped, so no emission during the sign-in is
        // missed.
        viewModel.validationState.onEach { errors += it }.launchIn(scope)
        viewModel.state.onEach { states += it }.launchIn(scope)
        // Waits until the view model's first request, the sign-in, has reached the server.
        idleUntil { server.calls.isNotEmpty() }
        // the sign-in's answer is read on OkHttp's thread and handed back to the main looper
        var rounds = 0
        // The condition turns true only on the 26th call, so this always idles the looper 26 times
        // with 25 sleeps of 20 ms between.
        idleUntil { ++rounds > 25 }

        // Each call breaks one rule: blank name, blank place, empty email, then an email with a
        // leading space; the expected list holds exactly one error per call, in that order.
        viewModel.sendVideo(" ", "", "nope")
        viewModel.sendVideo("Ann", " ", "ann@example.org")
        viewModel.sendVideo("Ann", "Bern", "")
        viewModel.sendVideo("Ann", "Bern", " ann@example.org")
        assertEquals(
            listOf(InteractiveValidationState.NAME_EMPTY, InteractiveValidationState.PLACE_EMPTY, InteractiveValidationState.EMAIL_EMPTY, InteractiveValidationState.EMAIL_INVALID),
            errors
        )
        // None of the invalid submissions reached the server: the sign-in is still the only
        // recorded call.
        assertEquals(listOf("POST /v2/auth/providerSignIn"), server.calls.map { it.toString() })

        viewModel.sendVideo("Ann", "Bern", "ann@example.org")
        // Waits for the state after the valid submission; the assert below passes the recorded
        // calls as its failure message.
        idleUntil { states.isNotEmpty() }
        assertEquals(server.calls.toString(), listOf(InteractiveState.VIDEO_UPLOADED), states)
        // The upload runs in a fixed order: room lookup, upload initiation, a PUT outside /v2,
        // then the final video POST.
        assertEquals(
            listOf("POST /v2/auth/providerSignIn", "GET /v2/wt/room/classroom", "POST /v2/video/initiateUpload", "PUT /signed/put-1", "POST /v2/video"),
            server.calls.map { it.toString() }
        )
    }
}
