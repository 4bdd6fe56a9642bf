/*
 * Plugs a custom login screen into the library's `LoginDelegate`. `createView` returns
 * `LNLoginView`, which inflates the `ln_login` layout into itself and wires the close and
 * forgot-password actions. It replaces label texts once translations arrive. It then gives the
 * base `LoginView` its input fields, progress bar, error text and buttons through the overridden
 * getters. The getters look each view up by id on every call, so they depend on the layout having
 * been inflated in `init`.
 */
package com.rennotec.ui

import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.ui.user.login.LoginDelegate
import ag.sportradar.android.spott.ui.user.login.LoginView

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar

import com.google.android.material.button.MaterialButton
import com.rennotec.R

class LNLogin : LoginDelegate() {
    override fun createView(context: Context): LoginView {
        // A new view is created on each call; no instance is kept.
        return LNLoginView(context)
    }

    class LNLoginView(context: Context) : LoginView(context) {
        init {
            // Passing `this` as the root attaches the layout's views as children. This must run
            // before the `findViewById` calls below, or they would return null.
            inflate(context, R.layout.ln_login, this)
            findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                (context as? Activity)?.finish()
            }
            findViewById<TextView>(R.id.forgotPasswordButton).setOnClickListener {
                // Uses the clicked view's context. If `userProvider` is null, the tap is ignored.
                context.app.userProvider?.startForgotPasswordPage(it.context)
            }
        }

        override fun onTranslationsLoaded(data: TranslationsData) {
            // For each label, `?: text` keeps the layout's existing text when the key is missing.
            // The title and the login button read the same key.
            findViewById<TextView>(R.id.title).run { text = data["mobile_app_app_login_login_button_title"] ?: text }
            findViewById<TextView>(R.id.emailTitle).run { text = data["mobile_app_app_login_email_label_placeholder"] ?: text }
            findViewById<TextView>(R.id.passwordTitle).run { text = data["mobile_app_app_login_password_label_placeholder"] ?: text }
            findViewById<MaterialButton>(R.id.loginButton).run { text = data["mobile_app_app_login_login_button_title"] ?: text }
            // The register label and register button share one key, so both always show the same
            // translated text.
            findViewById<TextView>(R.id.registerLabel).run { text = data["mobile_app_app_login_register_button_title"] ?: text }
            findViewById<MaterialButton>(R.id.registerButton).run { text = data["mobile_app_app_login_register_button_title"] ?: text }
            findViewById<TextView>(R.id.forgotPasswordButton).run { text = data["mobile_app_app_login_forgot_password_button_title"] ?: text }
        }

        override fun getEmailEditText(): EditText = findViewById(R.id.emailEditText)
        override fun getPasswordEditText(): EditText = findViewById(R.id.passwordEditText)
        override fun getLoadingProgress(): ContentLoadingProgressBar = findViewById(R.id.loadingProgress)
        override fun getErrorTextView(): TextView = findViewById(R.id.errorText)
        /**
         * The views are looked up as `MaterialButton` but returned only as `View`, which is all
         * the base class asks for.
         */
        override fun getLoginButton(): View = findViewById<MaterialButton>(R.id.loginButton)
        override fun getRegisterButton(): View = findViewById<MaterialButton>(R.id.registerButton)

    }

}
