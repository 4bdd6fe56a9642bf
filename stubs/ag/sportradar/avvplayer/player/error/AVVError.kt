// Stand-in for the closed video player SDK (ag.sportradar.avvplayer): a player error.
package ag.sportradar.avvplayer.player.error

class AVVError private constructor(val exception: Exception) {

    val message: String get() = exception.message.orEmpty()

    companion object {
        @JvmStatic
        fun create(exception: Exception) = AVVError(exception)
    }
}
