/*
 * Clears loading every time, then, unless detached, seeks progress from zero to the event's page.
 * The event must be ImageDataLoaded, or the cast throws.
 */
package app.storyteller.poll

class PositionReporter(
    private val host : PollFragment,
    private val event : PollMediaEvent
) : () -> Unit {
    override fun invoke() {
        host.isLoading = false
        if (!host.isDetached) {
            host.progressController.seek(
                (event as PollMediaEvent.ImageDataLoaded).pageIndex,
                0,
                event.pollDuration,
                host.isResumed
            )
        }
    }
}
