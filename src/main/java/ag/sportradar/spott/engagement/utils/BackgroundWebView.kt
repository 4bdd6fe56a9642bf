/*
 * WebView whose background colour comes from the webvView_background styled attribute, defaulting
 * to transparent; @JvmOverloads supplies the constructors for code and XML inflation.
 */
package ag.sportradar.spott.engagement.utils

import ag.sportradar.spott.engagement.R
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView

class BackgroundWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BackgroundWebView).run {
            this@BackgroundWebView.setBackgroundColor(getColor(R.styleable.BackgroundWebView_webvView_background, Color.TRANSPARENT))
            // Recycling releases the TypedArray once the colour is read; it must not be used
            // afterwards.
            recycle()
        }
    }
}
