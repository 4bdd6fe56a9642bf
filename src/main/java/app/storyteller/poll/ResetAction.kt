/*
 * Callback that only marks the fragment as no longer loading.
 */
package app.storyteller.poll

class ResetAction(
    private val host : PollFragment,
) : () -> Unit {

    override fun invoke() {
        host.isLoading = false
    }
}
