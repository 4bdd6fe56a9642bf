/*
 * Keeps one access token in SharedPreferences and mirrors changes to the engagement repository.
 * prepare fetches a token only when the stored value is missing or empty. storeAccessToken writes
 * locally, then launches an upload in the injected scope and context, which default to GlobalScope
 * on Dispatchers.IO, so the upload is not tied to the caller.
 */
package ag.sportradar.spott.engagement

import ag.sportradar.spott.engagement.api.EngagementRepository

import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

import timber.log.Timber

internal class MelmeTixTokenHelper @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val engagementRepository: EngagementRepository,
    private val scope: CoroutineScope = GlobalScope,
    private val scopeContext: CoroutineContext = Dispatchers.IO
) : MelmeTixTokenDelegate {
    companion object {
        private const val SHARED_TOKEN_MELMETIX = "melmetix_user_token_"
    }

    /**
     * Fetch errors are logged by catch and end the flow, so prepare returns normally with nothing
     * stored; each token the flow emits is stored.
     */
    override suspend fun prepare() {
        if (getAccessToken().isNullOrEmpty()) {
            Timber.d("No MelmeTix token found")

            engagementRepository.getMelmeTixToken()
                .catch { Timber.w(it) }
                .collect { token -> storeAccessToken(token) }
        }
    }

    /**
     * An absent key reads as an empty string.
     */
    override fun getAccessToken(): String? =
        sharedPreferences.getString(SHARED_TOKEN_MELMETIX, "")

    override fun storeAccessToken(accessToken: String?) {
        // A null token is only logged, not rejected.
        if (accessToken == null) {
            Timber.w("MelmeTix token is null. Storing...")
        }
        // An unchanged token skips both the local write and the upload.
        if (accessToken != getAccessToken()) {
            Timber.i("Storing new access token for MelmeTix")
            // The KTX edit block applies asynchronously by default.
            sharedPreferences.edit {
                putString(SHARED_TOKEN_MELMETIX, accessToken)
            }

            scope.launch(scopeContext) {
                // A null token is uploaded as an empty string, and failures are only logged.
                engagementRepository.saveMelmeTixToken(accessToken ?: "")
                    .catch { Timber.w(it) }
                    .collect()
            }
        }
    }
}
