package app.storyteller.poll

internal class PollEventHandler(private val action: PlaybackCommand, private val fragment: MultimediaFragment) :
    Function0<Unit> {
    override fun invoke() {
        // When no video player exists, every branch does nothing.
        if (action is PlaybackCommand.PlayCommand) {
            fragment.getPlayerController().getVideoPlayer()?.setPlayWhenReady(true)
        } else if (action is PlaybackCommand.PauseCommand) {
            fragment.getPlayerController().getVideoPlayer()?.setPlayWhenReady(false)
        } else if (action is PlaybackCommand.NextCommand || action is PlaybackCommand.PreviousCommand) {
            val atPosition: Int = action.position
            // The player is stopped and its listeners cleared before it seeks to the start of the
            // target item.
            fragment.getPlayerController().getVideoPlayer()?.apply {
                this.stop()
                this.playerListener.clear()
                this.player.seekTo(atPosition, 0L)
            }
        }
    }
}
