/*
 * Stores a chosen language code under a single SharedPreferences key and returns a Context whose
 * resources use that language. Both onAttach and the language getter read the stored value,
 * falling back to a given default or to the device locale's language. setLanguage writes the value
 * back, replaces the process-wide default Locale while keeping its country, and then applies that
 * Locale to the injected context.
 */
package ag.sportradar.android.spott.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import java.util.Locale
import javax.inject.Inject

class LanguageSetting @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val context: Context
) {

    /**
     * The default argument is evaluated on each call, so with no argument this resolves to the
     * stored language, or else the device language.
     */
    fun onAttach(defaultLanguage: String = language): Context {
        val lang = getPersistedData(defaultLanguage)
        return setLanguage(lang)
    }

    val language: String
        get() {
            val lang = Locale.getDefault().language
            return getPersistedData(lang)
        }

    private fun getPersistedData(defaultLanguage: String): String =
        sharedPreferences.getString(SELECTED_LANGUAGE, defaultLanguage) ?: defaultLanguage

    fun setLanguage(language: String): Context {
        persist(language)
        // The country is kept from the current default, so "de" with a default of en_US yields
        // de_US.
        val newLocale = Locale(language, Locale.getDefault().country)
        Locale.setDefault(newLocale)
        return updateResources(newLocale)
    }

    private fun persist(language: String) {
        sharedPreferences.edit {
            putString(SELECTED_LANGUAGE, language)
        }
    }

    @Suppress("DEPRECATION")
    private fun updateResources(locale: Locale): Context {
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        // From API 24 a new configured Context is returned; on older versions the existing
        // resources are updated in place and the same context comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration)
        } else {
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
        return context
    }


}

private const val SELECTED_LANGUAGE = "SelectedLanguage"
