package ag.sportradar.android.spott.api

// id's represent the metadata ID's from the API
private enum class ClientMetaData(val id: Int) {
    /**
     * Must equal the metadata id used by the API, or lookups by it will not match.
     */
    LANGUAGE(604)
}
