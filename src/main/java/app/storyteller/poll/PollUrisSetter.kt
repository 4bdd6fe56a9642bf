package app.storyteller.poll

import android.net.Uri
import com.torsano.ui.pager.content.PollViewModel

/*
 * Hands the [PollViewModel]'s background video URIs to the page, which caches them.
 */
internal class PollUrisSetter(val viewModel: PollViewModel, val uris: List<Uri>) {
    /**
     * Replaces any previous media event; an empty list still posts FetchPollVideos.
     */
    suspend operator fun invoke() {
        viewModel.mediaEventLiveData.value = PollMediaEvent.FetchPollVideos(uris)
    }
}
