/*
 * Refreshes stories through the view model's story service after logging the user. Any exception
 * is converted, logged and sent to the UI as a SendError event on the main dispatcher.
 */
package app.lorrevan.loader

import app.errors.toStorytellerError
import com.torsano.ui.row.LorreVanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.loadStoriesCoroutine(viewModel: LorreVanViewModel) {
    try {
        with(viewModel) {
            loggingService.log("${this@loadStoriesCoroutine.javaClass.simpleName}: loadStories, with user: ${prefsService.user}")
            storyService.refreshStories()
        }
    } catch (e: Exception) {
        val error = e.toStorytellerError()
        // Outside the with block, javaClass resolves to the CoroutineScope receiver, so both log
        // lines name the same class.
        viewModel.loggingService.log("${javaClass.simpleName}: loadStories, error $error")
        withContext(Dispatchers.Main) {
            viewModel.uiState.value = LorreVanEvent.SendError(error)
        }
    }
}
