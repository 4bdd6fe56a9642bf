/*
 * Inflates an error layout into this frame and exposes a header message, a collapsible debug text
 * and a retry button. Setting errorHeader or errorDebug writes the value straight into its text
 * view. Tapping the header toggles the debug text and flips the arrow image. The retry button
 * hides the view before calling the listener, and show logs the debug text and makes the view
 * visible.
 */
package ag.sportradar.android.spott.ui.error

import ag.sportradar.android.spott.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import timber.log.Timber

class ErrorView : FrameLayout {

    /**
     * Lazy, so the lookup runs after a constructor body has inflated the layout; an eager
     * initializer runs before that body and would find nothing.
     */
    private val text by lazy { findViewById<TextView>(R.id.text) }
    private val textDebug by lazy { findViewById<TextView>(R.id.text_debug) }
    private val button by lazy { findViewById<Button>(R.id.button) }

    constructor(context: Context) : super(context) {
        // attachToRoot is true, so the layout's views become children of this frame; every
        // constructor repeats this same pair of steps.
        LayoutInflater.from(context).inflate(R.layout.error, this, true)
        initExpandableView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.error, this, true)
        initExpandableView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.error, this, true)
        initExpandableView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.error, this, true)
        initExpandableView()
    }

    private fun initExpandableView() {
        val headerLayout = findViewById<ConstraintLayout>(R.id.headerLayout)
        val expandCollapseImg = findViewById<ImageView>(R.id.iv_expand)
        headerLayout.setOnClickListener {
            // The debug text's visibility is the only toggle state. If it is VISIBLE it becomes
            // GONE and the arrow returns to 0°; otherwise it is shown and the arrow turns to 180°.
            val isExpanded = textDebug.visibility == View.VISIBLE
            textDebug.visibility = if (isExpanded) View.GONE else View.VISIBLE
            expandCollapseImg.rotation = if (isExpanded) 0f else 180f
        }
    }

    var errorHeader: String? = null
        set(value) {
            field = value
            text.text = field
        }

    var errorDebug: String? = null
        set(value) {
            field = value
            textDebug.text = field
        }

    /**
     * Each assignment installs a fresh click handler on the button. Assigning null still leaves a
     * handler that hides the view but calls nothing.
     */
    var tryAgainListener: OnTryAgainListener? = null
        set(value) {
            field = value
            button.setOnClickListener {
                hide()
                // Reads the backing field when clicked, so the latest assigned listener is used.
                field?.onTryAgain()
            }
        }

    fun show() {
        Timber.e(errorDebug)
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
