/*
 * Base view model for RxJava work. Subclasses add their subscriptions to disposables.
 */
package ag.sportradar.android.spott.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * View model whose subscriptions end with it.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    protected val disposables = CompositeDisposable()

    override fun onCleared() {
        // clear() disposes every held subscription but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
