/*
 * Provides this app's own register screen to the shared register flow by overriding the delegate's
 * view factory and its text-field row UI. LNRegisterView inflates one layout, wires the close
 * button on it, and returns child views of that single tree through its accessors. Translation
 * texts are set on the title and the buttons later, once onTranslationsLoaded is called.
 */
package com.rennotec.ui.register

import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.ui.user.register.RegisterUiDelegate
import ag.sportradar.android.spott.ui.user.register.field.RegisterFieldEditTextUi
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.rennotec.R
import com.rennotec.ui.register.field.LNRegisterFieldEditTextUi

class LNRegister : RegisterUiDelegate() {
    override fun create(context: Context): RegisterView {
        return LNRegisterView(context)
    }

    /**
     * The getter builds a new LNRegisterFieldEditTextUi on every read instead of keeping one
     * instance.
     */
    override val fieldEditTextUi: RegisterFieldEditTextUi
        get() = LNRegisterFieldEditTextUi()

    class LNRegisterView(context: Context): RegisterView {
        // Lazy, so the layout is inflated once, on the first call to view() or to any accessor
        // below. With a null parent, the layout params of the layout's root are ignored.
        private val rootView: View by lazy {
            LayoutInflater.from(context).inflate(R.layout.ln_register, null).apply {
                // Closing the register screen finishes the hosting activity, if any
                findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                    (context as? Activity)?.finish()
                }
            }
        }

        override fun view(): View = rootView

        // Each text is looked up by key in data and assigned directly to its view.
        override fun onTranslationsLoaded(data: TranslationsData) {
            rootView.findViewById<TextView>(R.id.title).text =
                data["mobile_app_app_login_register_button_title"]

            rootView.findViewById<MaterialButton>(R.id.registerButton).text =
                data["mobile_app_app_register_register_button_title"]

            rootView.findViewById<TextView>(R.id.loginLabel).text =
                data["mobile_app_app_register_login_label"]

            rootView.findViewById<TextView>(R.id.loginButton).text =
                data["mobile_app_app_register_login_button_title"]
        }

        // Each accessor runs findViewById again on every call, and it forces inflation if the view
        // hasn't been inflated yet.
        override fun fieldsContainer(): RecyclerView = rootView.findViewById(R.id.fields)
        override fun registerButton(): View = rootView.findViewById<MaterialButton>(R.id.registerButton)
        override fun errorText(): TextView = rootView.findViewById(R.id.errorText)
        override fun loadingProgress(): ContentLoadingProgressBar = rootView.findViewById(R.id.loadingProgress)
        override fun loginButton(): View = rootView.findViewById<TextView>(R.id.loginButton)
    }
}
