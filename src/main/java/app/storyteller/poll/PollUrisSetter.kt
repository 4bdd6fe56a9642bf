package app.storyteller.poll

import android.net.Uri
import com.torsano.ui.pager.content.PollViewModel

/*
 * Sets the UI state of the [PollViewModel] to show the given URIs.
 */
internal class PollUrisSetter(val viewModel: PollViewModel, val uris: List<Uri>) {
    /**
     * Replaces any previous UI state; an empty list still posts PollUiImages.
     */
    suspend operator fun invoke() {
        viewModel.uiState.value = PollUiState.PollUiImages(uris)
    }
}
