package app.lorrevan.loader

import com.torsano.services.Error
import com.torsano.ui.row.LorreVanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LorreVanLoader(
    private val viewModel: LorreVanViewModel,
    private val onSuccess: () -> Unit,
    private val onError: (Error) -> Unit
) {
    // Resets the row state on the main thread, fetches the data, then reports the outcome on the main thread.
    suspend fun load() = withContext(Dispatchers.Main) {
        viewModel.uiState.value = LorreVanEvent.Empty
    }.also {
        // Runs in the caller's dispatcher, only after the Empty reset has finished on Main; a null
        // result means success.
        val error = viewModel.fetchData()
        if (error == null) {
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        } else {
            withContext(Dispatchers.Main) {
                onError(error)
            }
        }
    }
}
