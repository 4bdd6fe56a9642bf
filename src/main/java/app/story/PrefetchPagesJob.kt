package app.story

import com.torsano.ui.pager.StoryPagerViewModel

class PrefetchPagesJob(
    private val viewModel: StoryPagerViewModel
) {

    /**
     * Only resets the view model's status holder, so it must be awaited from a coroutine.
     */
    suspend fun run() {
        // Switches to the IO dispatcher internally
        viewModel.statusHolder.resetStatus()
    }
}
