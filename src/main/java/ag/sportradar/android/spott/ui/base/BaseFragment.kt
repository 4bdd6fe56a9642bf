/*
 * Base fragment that gives subclasses the App, the host BaseActivity, and a disposable container
 * tied to the view.
 */
package ag.sportradar.android.spott.ui.base

import ag.sportradar.android.spott.App
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment() {

    protected val app: App by lazy { context?.applicationContext as App }

    protected val baseActivity: BaseActivity by lazy { activity as BaseActivity }

    protected val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // Clear rather than dispose, so the container stays usable when the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }
}
