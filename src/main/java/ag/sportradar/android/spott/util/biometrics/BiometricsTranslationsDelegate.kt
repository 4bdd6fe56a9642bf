/*
 * Declares the nine texts BiometricsHelper shows, letting it delegate them to
 * BiometricsTranslations through Kotlin class delegation.
 */
package ag.sportradar.android.spott.util.biometrics

interface BiometricsTranslationsDelegate {
    fun getLoginTitle(): String
    fun getLoginSubtitle(): String
    fun getLoginDescription(): String
    fun getLoginCancelButtonText(): String
    fun getAskDialogTitle(): String
    fun getAskDialogMessage(): String
    fun getAskDialogPositiveText(): String
    fun getAskDialogNegativeText(): String
    fun getBiometricsUnauthorizedText(): String
}
