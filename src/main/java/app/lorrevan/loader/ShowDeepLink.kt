/*
 * Posts a deep-link display event and then sets uiState back to null straight away.
 */
package app.lorrevan.loader

import com.torsano.ui.row.LorreVanViewModel

internal fun showDeepLink(viewModel: LorreVanViewModel, storyId: String, pageId: String?, animate: Boolean) {
    viewModel.uiState.value = LorreVanEvent.DisplayStoryFromDeepLink(storyId, pageId, animate)
    viewModel.uiState.value = null
}
