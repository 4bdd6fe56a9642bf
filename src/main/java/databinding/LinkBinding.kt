/*
 * Gives code typed access to the link screen's views: a header strip, a close button, a title and
 * subtitle, a progress bar and a WebView inside a container.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

// View binding of layout/storyteller_activity_link (LinkActivity binds the views itself).
class LinkBinding(
    private val rootView: ConstraintLayout,
    val headerBackground: View,
    val closeButton: AppCompatImageButton,
    val container: ConstraintLayout,
    val progressBar: ProgressBar,
    val subTitle: AppCompatTextView,
    val title: AppCompatTextView,
    val webView: WebView
) : ViewBinding {
    /**
     * The root is private, so it is reachable only through this ViewBinding method.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
