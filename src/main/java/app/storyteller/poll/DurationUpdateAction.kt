/*
 * Copies the video player's duration, when present, into the owner's story progress view model.
 */
package app.storyteller.poll

internal class DurationUpdateAction(private val owner: MultimediaFragment) : () -> Unit {
    override fun invoke() {
        owner.playerController.getVideoPlayer()?.duration?.let { duration ->
            owner.storyProgressViewModel.duration = duration
        }
    }
}
