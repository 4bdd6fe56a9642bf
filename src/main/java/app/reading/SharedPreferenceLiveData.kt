package app.reading

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A wrapper for a type [T] data value that is in a [SharedPreferences] file, exposed as a [LiveData].
 *
 * When the value is updated it is available on the returned [LiveData], and observers will be notified
 *
 */
internal abstract class SharedPreferenceLiveData<T>(
    protected val sharedPrefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
) : LiveData<T>() {

    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener {sp, s -> onPreferenceChanged(sp, s)
    }

    private fun onPreferenceChanged(preferences: SharedPreferences?, s: String?) {
        // The listener fires for changes to any key in the file, so only this key is handled.
        // Equal values are not set again, which keeps observers from being notified of writes that
        // change nothing.
        if (s == key) {
            val new = readValue(key, defaultValue)
            val existing = value
            if (existing != new) {
                setValue(new)
            }
        }
    }

    abstract fun readValue(key: String, defaultValue: T): T?

    @Override
    override fun onActive() {
        super.onActive()
        // start from sync'd value
        val new = readValue(key, defaultValue)?.let { it }
        val existing = value
        if (existing != new) {
            setValue(new)
        }

        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onInactive()
    }
}
