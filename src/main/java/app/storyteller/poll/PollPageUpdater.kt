package app.storyteller.poll

import com.torsano.domain.Page
import com.torsano.ui.pager.content.PollViewModel

/*
 * Sets the UI state of the [PollViewModel] to the page's poll items
 * followed by its poll image URI.
 */
internal class PollPageUpdater(val viewModel: PollViewModel, val page: Page) {
    suspend operator fun invoke()  {
        // The image URI is appended after the items, so it is always the last element.
        viewModel.uiState.value = PollUiState.PollUiChoices(page.pollData.items + page.pollImageUri)
    }
}
