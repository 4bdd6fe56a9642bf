/*
 * Checks UserAuthDataHolder.isValid on a registration form. A base form passes, and each check
 * spoils a copy in exactly one field, so a failure points at that field.
 */
package ag.sportradar.spott.mpp

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterFieldValidationTest {

    /**
     * Valid as it stands. A null phone counts as no phone, not as a bad one.
     */
    private fun form() = UserAuthDataHolder("Ann", "Lee", "ann@example.org", null, "secret123", true, false, false)

    @Test
    fun aCompleteFormIsValidWithOrWithoutPhone() {
        assertTrue(form().isValid())
        assertTrue(form().apply { phone = "+41 31 123 45 67" }.isValid())
    }

    @Test
    fun eachRequiredFieldAndTheTermsAreChecked() {
        assertFalse(form().apply { firstName = "" }.isValid())
        assertFalse(form().apply { lastName = "" }.isValid())
        assertFalse(form().apply { email = "ann@" }.isValid())
        // An email made only of spaces fails, just as a malformed one does.
        assertFalse(form().apply { email = "   " }.isValid())
        assertFalse(form().apply { phone = "call me" }.isValid())
        assertFalse(form().apply { password = "" }.isValid())
        assertFalse(form().apply { termsAccepted = false }.isValid())
    }
}
