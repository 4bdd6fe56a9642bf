package ag.sportradar.android.spott.api.model

data class Language(
    val iso_code: String,
    val name: String
)
