package app.storyteller.poll

internal class PollEventHandler(private val action: PlaybackCommand, private val fragment: MultimediaFragment) :
    Function0<Unit> {
    override fun invoke() {
        // When no video player exists, every branch does nothing.
        if (action is PlaybackCommand.Play) {
            fragment.playerController.getVideoPlayer()?.setPlayWhenReady(true)
        } else if (action is PlaybackCommand.Pause) {
            fragment.playerController.getVideoPlayer()?.setPlayWhenReady(false)
        } else if (action is PlaybackCommand.Next || action is PlaybackCommand.Previous) {
            val atPosition: Int = action.pos
            // The player is stopped, seeks to the start of the target item and is prepared again,
            // since a stopped player plays nothing until then.
            fragment.playerController.getVideoPlayer()?.apply {
                this.stop()
                this.seekTo(atPosition, 0L)
                this.prepare()
            }
        }
    }
}
