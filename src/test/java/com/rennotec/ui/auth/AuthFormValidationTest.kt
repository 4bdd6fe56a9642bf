/*
 * Robolectric tests of UserDataHolderValidator over UserAuthDataHolder forms. validate(state) sets
 * per-field error LiveData and returns whether the form passes, and the assertions read those
 * errors straight after each call. The validator's translations come from a repository whose
 * Retrofit service talks to a Loopback server that answers every request with 404 and an empty
 * body. Errors stay set between calls until clearErrors runs, so each new scenario starts with it.
 */
package com.rennotec.ui.auth

import ag.sportradar.android.spott.api.ApiRepository
import ag.sportradar.android.spott.api.ApiServiceCor
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting
import ag.sportradar.spott.mpp.AuthentificationDataHelper.UserAuthStates
import ag.sportradar.spott.mpp.UserAuthDataHolder
import ag.sportradar.spott.mpp.UserDataHolderValidator
import ag.sportradar.spott.testing.Loopback
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The sign-in, sign-up and recovery forms validate through the holder and validator that the
 * app's CoreModule binds into AuthentificationViewModel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthFormValidationTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = context.getSharedPreferences("settings", 0)
    /**
     * The lambda returns a status-to-body pair for each request.
     */
    private val server = Loopback { 404 to "" }
    private val validator = UserDataHolderValidator(
        TranslationsManager(
            context,
            ApiRepository(
                Retrofit.Builder().baseUrl(server.url + "/").build().create(ApiServiceCor::class.java),
                Gson(), PortalSetting(prefs), LanguageSetting(prefs, context)
            )
        )
    )

    @After
    fun stop() = server.close()

    /**
     * This is a blank form in constructor order. The fourth argument is the phone, as the sign-up
     * test shows by setting phone, and all three flags are false.
     */
    private fun form() = UserAuthDataHolder("", "", "", null, "", false, false, false)

    @Test
    fun signInChecksOnlyEmailAndPasswordAndRecoveryOnlyEmail() = with(validator) {
        assertFalse(form().validate(UserAuthStates.AUTH))
        assertNotNull(emailError.value)
        assertNotNull(passwordError.value)
        assertNull(firstNameError.value)
        assertNull(termsError.value)

        // Without clearing, the password error left by the sign-in check would make the recovery
        // assertion on passwordError fail.
        clearErrors()
        // A password is set but the email is blank. Recovery still reports the email and leaves
        // the password unchecked.
        assertFalse(form().apply { password = "x" }.validate(UserAuthStates.RECOVERY))
        assertNotNull(emailError.value)
        assertNull(passwordError.value)
        assertTrue(form().apply { email = "ann@example.org" }.validate(UserAuthStates.RECOVERY))
        // AUTH passes with only email and password filled, even though the names and terms stay
        // blank.
        assertTrue(form().apply { email = "ann@example.org"; password = "pw" }.validate(UserAuthStates.AUTH))
    }

    @Test
    fun signUpChecksEveryFieldAndTheTerms() = with(validator) {
        // Every text field is filled, but "call me" is not a valid phone number and the terms are
        // not accepted.
        val filled = UserAuthDataHolder("Ann", "Lee", "ann@example.org", "call me", "pw", false, false, false)
        // validate() with no state argument runs the sign-up check.
        assertFalse(filled.validate())
        // Only the phone and terms fail here; the names and email pass.
        assertEquals("Incorrect phone number", phoneError.value)
        assertNotNull(termsError.value)
        assertNull(emailError.value)
        assertNull(firstNameError.value)

        clearErrors()
        assertNull(phoneError.value)
        // A null phone is accepted, so once the terms flag is set the same holder passes.
        assertTrue(filled.apply { phone = null; termsAccepted = true }.validate())
    }
}
