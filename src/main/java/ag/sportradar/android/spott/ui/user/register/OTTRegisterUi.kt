/*
 * Supplies the register screen's layout: create builds an OTTRegisterView, a FrameLayout that
 * inflates ott_register into itself and then acts as both the content view and the lookup for its
 * child views. Each accessor finds its view by id on every call, and translated titles are set
 * only when the host passes them in.
 */
package ag.sportradar.android.spott.ui.user.register

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.ui.view.OTTRecyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView

class OTTRegisterUi : RegisterUiDelegate() {

    override fun create(context: Context): RegisterView =
        OTTRegisterView(context)

    class OTTRegisterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr), RegisterView {

        init {
            val inflater = LayoutInflater.from(context)
            // Attaching to this FrameLayout makes it the layout's parent, which is why view() can
            // return this.
            inflater.inflate(R.layout.ott_register, this, true)
        }

        override fun view(): View = this

        override fun onTranslationsLoaded(data: TranslationsData) {
            findViewById<TextView>(R.id.loginButton).text = data["app_login_login_button_title"]
            // The register label and the register button both take the register button title key.
            findViewById<TextView>(R.id.registerLabel).text = data["app_register_register_button_title"]
            findViewById<AppCompatButton>(R.id.registerButton).text = data["app_register_register_button_title"]
        }

        override fun fieldsContainer(): RecyclerView = findViewById<OTTRecyclerView>(R.id.recyclerView)

        override fun registerButton(): View = findViewById<AppCompatButton>(R.id.registerButton)

        override fun errorText(): TextView = findViewById(R.id.errorText)

        override fun loadingProgress(): ContentLoadingProgressBar = findViewById(R.id.loadingProgress)

        // Looked up as a TextView but returned as a plain View, since the host only sets a click
        // handler on it.
        override fun loginButton(): View? = findViewById<TextView>(R.id.loginButton)
    }
}
