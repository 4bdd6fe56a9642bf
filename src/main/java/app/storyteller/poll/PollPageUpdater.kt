package app.storyteller.poll

import com.torsano.domain.Page
import com.torsano.ui.pager.content.PollViewModel

/*
 * Asks the page to fetch the images of the [PollViewModel]'s poll page: its answers' images
 * followed by its poll image URI.
 */
internal class PollPageUpdater(val viewModel: PollViewModel, val page: Page) {
    suspend operator fun invoke()  {
        // The image URI is appended after the items, so it is always the last element.
        viewModel.mediaEventLiveData.value = PollMediaEvent.FetchPollImages(page.pollData.collectImageUris() + page.pollImageUri)
    }
}
