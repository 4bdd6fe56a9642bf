package ag.sportradar.android.spott.api.model

import java.util.Locale

class Translations<T>: HashMap<String, T>() {
    /**
     * Order: device language, then "en", then any entry (HashMap order is unspecified); null on an
     * empty map.
     */
    fun get(): T? {
        // Get current locale's language
        val language = Locale.getDefault().language
        // Try to get the object with same locale
        val localizedObject = this.get(language)
        if (localizedObject != null) {
            return localizedObject
        }
        // Try to get English object
        val englishObject = this.get("en")
        if (englishObject != null) {
            return englishObject
        }
        // Get the first object in the values; if none then return null
        return this.values.firstOrNull()
    }

    companion object {
        /**
         * Only "en" is set, so get() returns value for every device language.
         */
        fun createDefault(value: String): Translations<String> {
            return Translations<String>().apply {
                put("en", value)
            }
        }
    }
}
