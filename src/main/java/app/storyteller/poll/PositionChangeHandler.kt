/*
 * Callback for a video load result. Unless the fragment is detached, it seeks progress to the
 * event's page at zero over the poll duration and clears loading only on success. The event must
 * be VideoDataLoaded, or the cast throws.
 */
package app.storyteller.poll

class PositionChangeHandler(
    private val host : PollFragment,
    private val event: PollMediaEvent) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!host.isDetached) {
            if (success)
                host.isLoading = false
            host.progressController.seek(
                (event as PollMediaEvent.VideoDataLoaded).pageIndex,
                0,
                event.pollDuration,
                host.isResumed
            )
        }
    }
}
