/*
 * When run on an attached fragment, clears loading and seeks story progress to the image's page
 * from time zero over the image's duration, passing whether the fragment is resumed.
 */
package app.storyteller.poll

internal class PollSeekAction(
    private val fragment: MultimediaFragment,
    private val answer: ImageContent
) : Function0<Unit> {
    override fun invoke() {
        if (!fragment.isDetached) {
            fragment.setLoading(false)
            fragment.storyProgressViewModel.seek(
                answer.pageIndex,
                0L,
                answer.imageDuration,
                fragment.isResumed
            )
        }
    }
}
