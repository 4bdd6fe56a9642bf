package ag.sportradar.android.spott.api.model

data class TranslationsData(val translations: Map<String, Translations<String>>) {
    operator fun get(key: String): String? {
        var value = translations[key]?.get()

        // Fall back to the "mobile_app_" prefixed key unless the key already has it
        if (value == null && !key.startsWith("mobile_app_")) {
            // For example, "title" falls back to "mobile_app_title"; a prefixed key is never
            // prefixed twice.
            val valueWithPrefix = "mobile_app_$key"
            value = translations[valueWithPrefix]?.get()
        }

        return value
    }

    /**
     * Never null: a missing key yields opt, empty by default.
     */
    fun opt(key: String, opt: String = ""): String {
        return get(key) ?: opt
    }
}
