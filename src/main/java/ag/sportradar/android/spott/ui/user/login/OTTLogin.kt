/*
 * Supplies the login view for this variant: createView builds an OTTLoginView whose widgets come
 * from the ott_login layout inflated into itself. Each getter looks its widget up by id on every
 * call. When translations arrive, the view fills labels, hints and the forgot-password link from
 * translation keys. It also wires that link to the user provider's forgot-password page.
 */
package ag.sportradar.android.spott.ui.user.login

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.underline
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar

class OTTLogin : LoginDelegate() {

    override fun createView(context: Context): LoginView {
        return OTTLoginView(context)
    }

    private class OTTLoginView(context: Context) : LoginView(context) {
        init {
            // Passing attachToRoot true makes the layout's views children of this FrameLayout,
            // which lets the findViewById calls below find them.
            LayoutInflater.from(context).inflate(R.layout.ott_login, this, true)
        }

        override fun getEmailEditText(): EditText {
            return findViewById(R.id.emailEditText)
        }

        override fun getPasswordEditText(): EditText {
            return findViewById(R.id.passwordEditText)
        }

        override fun getLoadingProgress(): ContentLoadingProgressBar {
            return findViewById(R.id.loadingProgress)
        }

        override fun getErrorTextView(): TextView {
            return findViewById(R.id.errorText)
        }

        override fun getLoginButton(): View {
            return findViewById(R.id.loginButton)
        }

        override fun getRegisterButton(): View {
            return findViewById(R.id.registerButton)
        }

        override fun onTranslationsLoaded(data: TranslationsData) {
            super.onTranslationsLoaded(data)
            findViewById<TextView>(R.id.forgotPasswordButton).underline()

            // Each text is read from the translation data by key, and these lookups repeat
            // whenever translations are delivered again after a re-attach.
            findViewById<TextView>(R.id.loginLabel).text = data["app_login_login_button_title"]
            findViewById<TextView>(R.id.loginButton).text = data["app_register_login_button_title"]
            findViewById<TextView>(R.id.registerButton).text = data["app_register_register_button_title"]

            findViewById<EditText>(R.id.emailEditText).hint = data["app_login_email_label_placeholder"]
            findViewById<EditText>(R.id.passwordEditText).hint = data["app_login_password_label_placeholder"]

            findViewById<TextView>(R.id.forgotPasswordButton).text = data["app_login_forgot_password_button_title"]
            // The click listener is attached here, so the link responds only once translations
            // have arrived. With a null user provider the tap does nothing.
            findViewById<TextView>(R.id.forgotPasswordButton).setOnClickListener {
                context.app.userProvider?.startForgotPasswordPage(context)
            }
        }
    }
}
