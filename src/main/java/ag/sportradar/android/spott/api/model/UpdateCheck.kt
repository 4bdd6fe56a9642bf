/*
 * Models update-check data as optional iOS and Android Platform entries, each with version
 * details, flags, a store link and nested Editorial prompt texts.
 */
package ag.sportradar.android.spott.api.model

data class UpdateCheck(
    val ios: Platform?,
    val android: Platform?
) {
    data class Platform(
        val build: Int,
        val active: Boolean,
        val version: String,
        val ignorable: Boolean,
        val storeLink: String,
        val editorial: Editorial,
    ) {
        data class Editorial(
            val text: String,
            val title: String,
            val closeButton: String,
            val storeButton: String
        )
    }

    companion object {
        /**
         * Ends with an empty id parameter, so an app id must be appended to form a full link.
         */
        const val storeUrl = "https://play.google.com/store/apps/details?id="
    }

}
