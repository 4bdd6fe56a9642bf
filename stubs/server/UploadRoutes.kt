// Replacement server (stand-in for the app's back ends, see README): the video upload API
// ({ln.baseUrl.upload}...): sign-in with an account session token, the classroom of a content,
// upload initiation with a signed upload URL, the upload itself (kept in memory) and the video
// record that confirms it.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant

/**
 * Runs a sign-in and video upload flow over the shared State. providerSignIn trades a token found
 * in state.sessions for a new token in uploadSessions. The classroom, initiateUpload and POST
 * video routes need that token as a bearer token, or they answer 401. initiateUpload registers an
 * id and returns a URL signed over the id and an expiry one hour ahead. The PUT to that URL keeps
 * the bytes in memory only while it is valid. POST video then sets the room, which counts toward
 * that room's 20 slots.
 */
class UploadRoutes(private val state: State, private val baseUrl: () -> String) : Routes {

    override fun serve(call: Call) {
        when {
            call.matches("POST", "auth", "providerSignIn") -> {
                val account = state.sessions[call.json.get("token")?.asString]
                    ?: return call.fail(401, "The provider token is not valid.")
                val idToken = State.newToken()
                state.uploadSessions[idToken] = account
                call.ok(JsonObject().apply {
                    addProperty("tokenType", "Bearer")
                    addProperty("expiresIn", 3600)
                    addProperty("accessToken", idToken)
                    addProperty("refreshToken", State.newToken())
                    addProperty("idToken", idToken)
                    addProperty("userId", account.reference)
                    addProperty("username", account.email)
                    addProperty("domain", call.json.get("domain")?.asString.orEmpty())
                })
            }
            call.matches("GET", "wt", "room", "classroom") -> user(call)?.let {
                val contentId = call.query["contentId"]?.toIntOrNull()
                val video = state.videos[contentId] ?: return@let call.fail(404, "No content $contentId")
                val roomId = "room-$contentId"
                val taken = state.uploads.values.count { it.roomId == roomId }
                call.ok(JsonObject().apply {
                    addProperty("roomId", roomId)
                    addProperty("contentId", contentId.toString())
                    addProperty("title", video.getAsJsonObject("editorial")?.getAsJsonObject("translations")
                        ?.getAsJsonObject("en")?.get("title")?.asString.orEmpty())
                    addProperty("type", "classroom")
                    addProperty("instructorUserId", "")
                    addProperty("hasInstructorJoined", false)
                    add("clientIds", JsonArray())
                    addProperty("isVideowallDisabled", false)
                    addProperty("isClassroomReady", true)
                    addProperty("maxVideoLength", 60)
                    addProperty("startTime", video.get("startTime").asString)
                    addProperty("slotsTotal", SLOTS)
                    addProperty("slotsOccupied", taken)
                    addProperty("slotsFree", maxOf(0, SLOTS - taken))
                })
            }
            call.matches("POST", "video", "initiateUpload") -> user(call)?.let { account ->
                val id = call.query["id"]?.takeIf { it.isNotBlank() } ?: return@let call.fail(422, "The upload id is required.")
                if (id in state.uploads) return@let call.fail(409, "Upload $id exists already.")
                state.uploads[id] = State.Upload(id, account)
                val expires = Instant.now().epochSecond + 3600
                val url = "${baseUrl()}/upload/files/$id?expires=$expires&signature=${state.sign("$id:$expires")}"
                call.ok(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("signedUrl", url)
                    add("signedUrlSegments", JsonArray().apply { add(url) })
                    addProperty("urlType", "single")
                    addProperty("expires", expires)
                    addProperty("httpMethod", "PUT")
                })
            }
            call.matches("PUT", "files", "*") -> {
                val id = call.path[1]
                val expires = call.query["expires"]?.toLongOrNull() ?: 0
                val upload = state.uploads[id]
                if (upload == null || call.query["signature"] != state.sign("$id:$expires") || expires < Instant.now().epochSecond) {
                    return call.fail(403, "The upload URL is not valid.")
                }
                upload.bytes = call.bytes
                call.ok()
            }
            call.matches("POST", "video") -> user(call)?.let { account ->
                val upload = state.uploads[call.json.get("_id")?.asString]
                when {
                    upload == null || upload.account !== account -> call.fail(404, "No such upload.")
                    upload.bytes == null -> call.fail(409, "The video has not been uploaded.")
                    else -> {
                        upload.roomId = call.json.get("roomId")?.asString
                        upload.attributes = call.json.getAsJsonObject("privateAttributes")
                        call.ok()
                    }
                }
            }
        }
    }

    private fun user(call: Call): State.Account? =
        state.uploadSessions[call.bearer()] ?: null.also { call.fail(401, "Please sign in.") }

    private companion object {
        const val SLOTS = 20
    }
}
