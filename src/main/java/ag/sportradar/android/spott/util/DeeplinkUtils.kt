/*
 * Extracts a video id from a launch intent, taking it from the intent's data URI or, when there is
 * none, from a JSON push payload. The id is held until one consumer reads it.
 */
package ag.sportradar.android.spott.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import org.json.JSONObject

object DeeplinkUtils {

    var deeplinkVideoId: Int? = null
        private set
        get() {
            val tmp = field
            field = null
            return tmp
        }

    var REDIRECT_TO_JOIN_LIVE = false
    private const val PUSH_DATA_KEY = "PUSH_RECEIVE_EVENT"

    fun prepareFromIntent(intent: Intent) {
        val extras: Bundle? = intent.extras
        val pushData: String? = extras?.getString(PUSH_DATA_KEY)
        val deeplinkData = intent.data

        deeplinkVideoId = when {
            deeplinkData != null -> {
                extractVideoIdFromDeeplink(deeplinkData)
            }
            pushData != null -> {
                extractVideoIdFromPushWoosh(JSONObject(pushData))
            }
            else -> {
                null
            }
        }
    }

    private fun extractVideoIdFromDeeplink(data: Uri): Int? {
        val lastSegment = data.lastPathSegment

        // For example, a URI ending in /123 yields 123, while one ending in /abc or with no path
        // yields null.
        return if (!lastSegment.isNullOrEmpty() && TextUtils.isDigitsOnly(lastSegment)) {
            lastSegment.toInt()
        } else {
            null
        }
    }

    private fun extractVideoIdFromPushWoosh(jsonObject: JSONObject): Int? {
        val userData = jsonObject.optJSONObject("userdata")
        return if (userData != null && userData.has("videoId")) {
            userData.getInt("videoId")
        } else if (userData != null && userData.has("content_id")) {
            // Set only when the id comes from content_id rather than videoId.
            REDIRECT_TO_JOIN_LIVE = true
            userData.getInt("content_id")
        } else null
    }
}
