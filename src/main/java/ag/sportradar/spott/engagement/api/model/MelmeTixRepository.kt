/*
 * Writes the logged-in user's MPP ID into an external profile's custom data through MelmeTixApi.
 * The work runs as a cold flow, so nothing happens until a collector starts it.
 */
package ag.sportradar.spott.engagement.api.model

import ag.sportradar.android.spott.toSuspended
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.spott.engagement.api.MelmeTixApi

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import timber.log.Timber

class MelmeTixRepository @Inject constructor(
    private val api: MelmeTixApi,
    private val mppUser: UserProvider,
    private val gson: Gson
) {
    /**
     * Updates the given external profile ID on LiveLikes' servers with the logged-in users MPP id.
     */
    internal fun updateWithMPPId(token: String, profileId: String): Flow<Unit> = flow {
        // When the user is not logged in, the flow completes without emitting, and collectors get
        // neither a value nor an error.
        if (!mppUser.isLoggedIn().toSuspended()) {
            Timber.w("Can't assign MPP ID to MelmeTix profile since user is not logged in!")
            return@flow
        }

        val userData = mppUser.getUserData().toSuspended()
        // The ID is serialized with Gson, and then every backslash is stripped from the resulting
        // JSON text.
        val json = gson.toJson(LiveLiveMPPCustomData(id = userData.id.toInt()))
            .replace("\\", "")

        // The token is sent as a Bearer value, and the profile carries only the custom data, with
        // nickname left null.
        api.updateUserProfile("Bearer $token", profileId, MelmeTixProfile(custom = json))

        // The single Unit is emitted only after the update call returns.
        emit(Unit)
    }
}
