/*
 * Wraps each ReactooApiService call in a cold Flow, so no request goes out until the flow is
 * collected, and each new collection sends it again. Results are emitted once, and errors reach
 * the collector. uploadVideo runs three requests in order: start an upload under a new id, send
 * the file to the returned path, then confirm under the same id.
 */
package ag.sportradar.android.reactoo.api

import ag.sportradar.android.reactoo.api.model.AuthResult
import ag.sportradar.android.reactoo.api.model.Classroom
import ag.sportradar.android.reactoo.api.model.PrivateAttributes
import ag.sportradar.android.reactoo.api.model.SignInRequest
import ag.sportradar.android.reactoo.api.model.VideoUploadConfirmationRequest
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class ReactooApi @Inject constructor(private val api: ReactooApiService) {

    fun getClassRoomForContent(id: Int): Flow<Classroom> = flow {
        emit(api.getRoom(id))
    }

    fun signIn(domain: String, token: String): Flow<AuthResult> = flow {
        emit(api.signIn(SignInRequest(domain, token)))
    }

    fun uploadVideo(video: File, roomId: String, privateAttributes: PrivateAttributes): Flow<Response<Unit>> =
        flow {
            // A new id is made for each collection and reused in the confirmation, which ties the
            // confirmed video to this upload.
            val uuid = UUID.randomUUID()
            val type = "video/mp4".toMediaTypeOrNull()
            val initialUploadResponse = api.initiateUpload(uuid)
            val response = api.uploadVideo(initialUploadResponse.uploadPath, video.asRequestBody(type))
            if (response.isSuccessful) {
                emit(api.confirmVideoUpload(VideoUploadConfirmationRequest(uuid, roomId,privateAttributes)))
            }else {
                // A failed PUT ends the flow here, so a confirmation is never sent for a file that
                // did not arrive.
                throw Exception("Video uploading failed")
            }
        }
}
