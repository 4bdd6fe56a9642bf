/*
 * Signs in to a remote service and uses the session for a classroom lookup and a video upload, all
 * as coroutine flows. init stores the sign-in response, publishes the stored auth data on token
 * and sets isInitialized. getClassRoomId waits on token while sign-in is unfinished. uploadVideo
 * chains that lookup into the upload, so init must succeed first.
 */
package ag.sportradar.android.reactoo

import ag.sportradar.android.reactoo.api.ReactooApi
import ag.sportradar.android.reactoo.api.model.PrivateAttributes
import ag.sportradar.android.reactoo.utils.StorageHelper
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ReactooCompanion @Inject constructor(
    private val storageHelper: StorageHelper,
    private val api: ReactooApi
) {

    companion object {
        private const val DOMAIN = "vendor.example"
    }

    /**
     * With no replay or buffer, an emit made while nobody collects is dropped, so late subscribers
     * never see earlier tokens.
     */
    private val _tokenData = MutableSharedFlow<String>()

    /**
     * Becomes true only inside a successful sign-in collection and is never reset.
     */
    private var isInitialized: Boolean = false

    val token: SharedFlow<String> get() = _tokenData

    /**
     * Signs in and returns the token lifetime in milliseconds, or 5000 ms if sign-in failed.
     */
    suspend fun init(token: String): Long {
        // Returned unchanged when sign-in throws (caught below) or its flow emits nothing.
        var tokenTimeout = 5000L
        val signInFlow = api.signIn("vendor.example", token)
        signInFlow
            .catch {
                Timber.e(it)
            }
            .collect {
                storageHelper.saveAuthData(it)
                // Subscribers get the value read back from storage, not the raw response.
                val authData = storageHelper.getAuthData()
                _tokenData.emit(authData)
                // For example, expiresIn 3600 seconds becomes 3,600,000 ms.
                val expiresIn = TimeUnit.SECONDS.toMillis(it.expiresIn.toLong())
                val expirationDate = Date(System.currentTimeMillis() + expiresIn)
                Timber.i("Reactoo token expires on $expirationDate (in $expiresIn ms")
                tokenTimeout = expiresIn
                isInitialized = true
            }

        return tokenTimeout
    }

    /**
     * The classroom call needs the sign-in's token, so before the first sign-in has answered this
     * waits for it.
     */
    fun getClassRoomId(contentId: Int): Flow<String> =
        flow {
            // This suspends until the next token emission, which only a later successful sign-in
            // produces.
            if (!isInitialized) token.first()
            emitAll(api.getClassRoomForContent(contentId))
        }
            .map { it.id }

    fun uploadVideo(
        contentId: Int,
        video: File,
        uploaderName: String,
        uploaderLocation: String,
        uploaderEmail: String
    ): Flow<Boolean> {
        // Checked when uploadVideo is called, not when the returned flow is collected.
        if (!isInitialized) {
            Timber.w("Reactoo is not initialized yet. Did you forget to call init(..)?")
            return flowOf(false)
        }

        // A failure anywhere here is logged and emits false.
        return getClassRoomId(contentId)
            .flatMapConcat {
                // flatMapConcat runs the upload for each classroom id in turn, one finishing
                // before the next starts.
                api.uploadVideo(video, it, PrivateAttributes(uploaderName, uploaderLocation, uploaderEmail))
            }
            .map { it.isSuccessful }
            .catch {
                Timber.e(it)
                emit(false)
            }
    }
}
