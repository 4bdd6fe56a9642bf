/*
 * Shows a throwable as an indefinite snackbar with white text on red, built once at construction
 * from the error's user message. Calling show logs the error and displays the snackbar.
 */
package ag.sportradar.android.spott.ui.error

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.userMessage
import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

class ErrorToast(
    view: View,
    private val error: Throwable,
    private var tryAgainListener: OnTryAgainListener?
) {

    /**
     * LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its action is
     * tapped.
     */
    private val snackbar = Snackbar.make(view, error.userMessage(view.context), Snackbar.LENGTH_INDEFINITE).apply {
        setBackgroundTint(Color.RED)
        setTextColor(Color.WHITE)
        setActionTextColor(Color.WHITE)
        // Checked only once, at construction, so a null listener here means no retry action ever
        // appears.
        if (tryAgainListener != null) {
            setAction(R.string.try_again) {
                // The listener is read when the action is tapped, not captured at construction.
                this@ErrorToast.tryAgainListener?.onTryAgain()
            }
        }
    }

    fun show() {
        Timber.e(error.toString())
        snackbar.show()
    }
}
