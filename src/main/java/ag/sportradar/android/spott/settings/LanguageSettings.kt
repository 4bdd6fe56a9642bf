package ag.sportradar.android.spott.settings

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Static form of LanguageSetting over the default shared preferences, for callers that run before
 * dependency injection (attachBaseContext) or hold only a context. Same key as LanguageSetting.
 */
object LanguageSettings {

    /**
     * The saved language, or the device language when none has been saved.
     */
    fun getLanguage(context: Context): String = setting(context).language

    fun setLanguage(context: Context, language: String): Context = setting(context).setLanguage(language)

    /**
     * Re-applies the saved language to the context being attached and returns the context to use.
     */
    fun onAttach(context: Context): Context = setting(context).onAttach()

    private fun setting(context: Context) =
        LanguageSetting(PreferenceManager.getDefaultSharedPreferences(context), context)
}
