package app.reading

import android.content.SharedPreferences
import com.torsano.domain.UserInput
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

/**
 * A wrapper for a [SharedPreferences] [UserInput] data field, exposed as a [LiveData].
 *
 * When the value is updated it is available on the returned [LiveData], and observers will be notified
 *
 */
internal class UserInputPreference(
    sharedPrefs: SharedPreferences,
    key: String,
    defaultValue: UserInput,
    private val json: Json
) : SharedPreferenceLiveData<UserInput>(sharedPrefs, key, defaultValue) {
    override fun readValue(key: String, defaultValue: UserInput): UserInput? {
        var value = defaultValue
        // A missing key reads as an empty string. Blank content is not decoded, so defaultValue is
        // returned.
        val json = sharedPrefs.getString(key, "")
        try {
            if (json?.isNotBlank() == true) {
                val serializer = this.json.serializersModule.serializer(typeOf<UserInput>())
                // Any decoding failure is swallowed, leaving defaultValue. Because of this, the
                // result is never null.
                value = this.json.decodeFromString(serializer, json) as UserInput
            }
        } catch (e: Exception) {
            // ignore
        }

        return value
    }
}
