package delegates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

// Hands a view model built by the SDK's own factory (e.g. LorreVanViewModelFactory) to a ViewModelProvider.
class ScopedViewModelFactory<V : ViewModel>(private val factory: () -> V) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
}
