/*
 * Keeps the session token in the app's private SharedPreferences and mirrors whether one is
 * present in localLoginState, so setting sessionToken both persists the token and notifies
 * observers; tokenHeader builds the Authorization header from the stored value.
 */
package ag.sportradar.spott.mpp

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

class MPPSettings @Inject constructor(context: Context) {
    /**
     * Must stay declared before _localLoginState, whose initializer reads the token through sp.
     */
    private val sp: SharedPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    private val _localLoginState = MutableLiveData<Boolean>(isLoggedInLocally())

    val localLoginState: LiveData<Boolean>
        get() = _localLoginState

    var sessionToken: String?
        get() = sp.getString(TOKEN_KEY, null)
        set(token) {
            sp.edit().apply {
                putString(TOKEN_KEY, token)
                // postValue works from any thread but delivers on the main thread later; a null or
                // empty token reports logged out.
                _localLoginState.postValue(!token.isNullOrEmpty())
            }.apply()
        }

    /**
     * Reads the token on each access; e.g. token abc gives the pair (Authorization, Bearer abc).
     */
    val tokenHeader: Pair<String, String>
        get() = TOKEN_HEADER to TOKEN_BEARER + sessionToken

    fun isLoggedInLocally() = !sessionToken.isNullOrEmpty()

    companion object {
        private const val ACCOUNT_BASE_URL = "ln.baseUrl.account"
        private const val TOKEN_KEY = "mpp_session_token"
        private const val TOKEN_HEADER = "Authorization"
        private const val TOKEN_BEARER = "Bearer "

        /**
         * Host of the account API, to which the clients append /api/v2/mpp/: the system property
         * ln.baseUrl.account, else the app's own host.
         */
        fun accountBaseUrl(appBaseUrl: String) = (System.getProperty(ACCOUNT_BASE_URL) ?: appBaseUrl).trimEnd('/')
    }
}
