/*
 * Keeps the sign-in token from an AuthResult in SharedPreferences and rebuilds it as a "type
 * token" string; getAuthData finds the token through the type that saveAuthData recorded.
 */
package ag.sportradar.android.reactoo.utils

import ag.sportradar.android.reactoo.api.model.AuthResult
import ag.sportradar.android.reactoo.di.CoreModule
import android.content.SharedPreferences
import javax.inject.Inject

class StorageHelper @Inject constructor(@CoreModule.Internal private val sharedPreferences: SharedPreferences) {

    fun saveAuthData(data: AuthResult) {
        with(sharedPreferences.edit()) {
            // The token is stored under its own type as the key, so AUTH_TYPE must be written too
            // or getAuthData cannot find it.
            putString(data.tokenType, data.idToken)
            putString(AUTH_TYPE, data.tokenType)
            apply()
        }
    }

    fun getAuthData(): String {
        val tokenType = sharedPreferences.getString(AUTH_TYPE, "")
        // Before any sign-in there is no token: "" lets the interceptor leave Authorization out.
        if (tokenType.isNullOrEmpty()) return ""
        // For example, type "Bearer" and token "abc" give "Bearer abc".
        return "${tokenType} ${sharedPreferences.getString(tokenType, "")}"
    }

    companion object {
        private const val AUTH_TYPE = "token_auth_type"
    }
}
