package ag.sportradar.android.spott.api

// id's represent the metadata ID's from the API
internal enum class ClientMetaData(val id: Int) {
    /**
     * Must equal the metadata id used by the API, or lookups by it will not match.
     */
    LANGUAGE(604)
}
