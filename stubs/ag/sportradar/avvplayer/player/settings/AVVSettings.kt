// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): the SDK's settings with its
// licence check. The stand-in's licence server refuses every licence, so the player never plays and
// reports the refusal as a StateError instead.
package ag.sportradar.avvplayer.player.settings

import ag.sportradar.avvplayer.player.error.AVVError
import ag.sportradar.avvplayer.player.licencing.AVVLicence

class AVVSettings private constructor() {

    class LicenceException(message: String) : Exception(message)

    private var licenceError: AVVError? = null

    fun checkLicence(licence: AVVLicence) {
        licenceError = AVVError.create(LicenceException("Player licence refused for ${licence.bundle}"))
    }

    /**
     * The error that stops playback: the refusal, or a missing check.
     */
    internal fun licenceError(): AVVError =
        licenceError ?: AVVError.create(LicenceException("Player licence not checked"))

    companion object {
        private val instance = AVVSettings()

        @JvmStatic
        fun getInstance() = instance
    }
}
