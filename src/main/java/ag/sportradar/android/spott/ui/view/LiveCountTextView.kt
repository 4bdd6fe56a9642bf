/*
 * Shows the app's live count as text and hides itself when the count is negative. show reads the
 * current value, renders it and subscribes to changes. hide and window detachment drop the
 * subscription.
 */
package ag.sportradar.android.spott.ui.view

import ag.sportradar.android.spott.getApp

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import io.reactivex.disposables.CompositeDisposable

class LiveCountTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyleAttr
) {

    private val disposables = CompositeDisposable()

    /**
     * This is only an initial snapshot; show reads the value again before rendering.
     */
    private var liveCount = context.getApp().liveCount.value

    /**
     * clear, rather than dispose, keeps the container usable, so show can subscribe again later.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private fun subscribeLiveCount() {
        // Clearing first means repeated show calls never stack subscriptions.
        disposables.clear()
        disposables.add(context.getApp().liveCount.observable.subscribe {
            // The text is only re-rendered when the emitted value differs from the one last shown.
            if (it == null || liveCount != it) {
                liveCount = it
                updateTextValue()
            }
        })
    }

    private fun updateTextValue() {
        // A negative count hides the view and leaves the old text in place.
        if (liveCount < 0) {
            visibility = View.GONE
            return
        } else if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }

        text = "$liveCount"
    }

    fun show() {
        visibility = View.VISIBLE
        liveCount = context.getApp().liveCount.value
        updateTextValue()
        subscribeLiveCount()
    }

    fun hide() {
        visibility = View.GONE
        disposables.clear()
    }
}
