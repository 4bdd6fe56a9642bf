/*
 * Builds a shared page frame made of a content area, a progress bar and an error view, and starts
 * loading as soon as the view exists. Subclasses fill contentContainer and implement loadData. The
 * progress bar stays visible, after onViewCreated or onTryAgain shows it, until a subclass calls
 * loading(false). Failures appear either as an alert dialog or in the inline error view, whose
 * retry comes back through onTryAgain.
 */
package ag.sportradar.android.spott.ui.base

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.ui.error.ErrorView
import ag.sportradar.android.spott.ui.error.OnTryAgainListener
import ag.sportradar.android.spott.userMessage
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.ContentLoadingProgressBar

abstract class BasePageFragment : BaseFragment(), OnTryAgainListener {

    /**
     * This is assigned in onCreateView, so reading it before then throws.
     */
    protected lateinit var contentContainer: FrameLayout
    /**
     * This is called from onViewCreated and onTryAgain right after loading(true). Nothing in this
     * class hides the progress bar again.
     */
    protected abstract fun loadData()
    private lateinit var loadingProgress: ContentLoadingProgressBar
    private lateinit var errorView: ErrorView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The parent view is used only for layout parameters. The page is inflated without being
        // attached, and the page is returned in place of the parent.
        val group = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup?

        val view = inflater.inflate(R.layout.base_page, group, false).apply {
            contentContainer = findViewById(R.id.contentContainer)
            loadingProgress = findViewById(R.id.loadingProgress)
            errorView = findViewById(R.id.errorView)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView.tryAgainListener = this
        errorView.hide()
        loading(true)
        loadData()
    }

    override fun onTryAgain() {
        loading(true)
        loadData()
    }

    protected open fun loading(show: Boolean) {
        if (show) loadingProgress.show()
        else loadingProgress.hide()
    }

    protected fun displayAlert(title: String, message: String) {
        // When the fragment has no context, for example after it is detached, no dialog is shown.
        context?.let {
            AlertDialog
                .Builder(it)
                .setTitle(title)
                .setMessage(message)
                .create()
                .show()
        }
    }

    fun displayError(error: Throwable, asAlert: Boolean = false) {

         if (asAlert) {
             val title = getString(R.string.error)
             // If both message and localizedMessage are null, the alert shows an empty message.
             val message = error.message ?: error.localizedMessage
             displayAlert(title, message ?: "")
         } else {

             // A translated header from TranslationManager is preferred. When no data is loaded or
             // the key is missing, the bundled string resource is used instead.
             val text = TranslationManager.data?.get("mobile_app_app_error_page_header_text")
             errorView.errorHeader = text ?: getString(R.string.error_page_header_text)
             errorView.errorDebug = error.userMessage(requireContext(), true)
             errorView.show()
         }
     }
}
