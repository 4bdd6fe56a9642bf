/*
 * Detaches the player from its view, clears loading and pauses story progress; throws if the
 * binding is null.
 */
package app.storyteller.poll

internal class PollStopCoroutine(private val fragment: MultimediaFragment) {
    fun run() {
        checkNotNull(fragment.binding).playerContainer.playerView.player = null
        fragment.setLoading(false)
        fragment.getStoryProgressViewModel().pause()
    }

}
