/*
 * Validates email and phone input against Android's Patterns, returning null when valid or a
 * FieldErrorType telling empty from malformed.
 */
package ag.sportradar.spott.mpp

import android.util.Patterns
import java.util.regex.Pattern

object AuthentificationDataHelper {

    enum class UserAuthStates { COMPLETE, AUTH, RECOVERY }

    enum class FieldErrorType { EMPTY, INCORRECT }

    fun validateEmail(email: String) = validate(email, Patterns.EMAIL_ADDRESS)

    fun validatePhone(phone: String?) = validate(phone, Patterns.PHONE)

    /**
     * Null, empty and whitespace-only input give EMPTY; otherwise the whole string must match, so
     * an email with surrounding spaces gives INCORRECT.
     */
    private fun validate(field: CharSequence?, regex: Pattern) = if (field.isNullOrEmpty() || field.isBlank()) {
        FieldErrorType.EMPTY
    } else if (regex.matcher(field).matches()) {
        null
    } else {
        FieldErrorType.INCORRECT
    }

}
