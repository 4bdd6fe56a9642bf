/*
 * Drives a reset-password screen hosted by ResetPasswordActivity. onCreate looks up the views and
 * wires the buttons. onTranslationsLoaded replaces the labels. A reset tap sends the typed email
 * to mppApi.forgotPassword on the io scheduler and handles the result on the main thread. The
 * lateinit views are assigned only in onCreate, so it must run before onTranslationsLoaded or any
 * reset. The request subscription is kept in compositeDisposable until onDestroy clears it.
 */
package com.rennotec.ui.password

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.ui.user.password.ResetPasswordActivity
import ag.sportradar.android.spott.ui.user.password.ResetPasswordUi
import ag.sportradar.spott.mpp.api.MPPApi
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.work.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LNResetPasswordUi(private val mppApi: MPPApi): ResetPasswordUi {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Fallback message for the success dialog. It is replaced only when translations load.
     */
    private var successText = "Success, check your email"

    private lateinit var title: TextView
    private lateinit var emailTitle: TextView
    private lateinit var emailEditText: EditText
    private lateinit var errorText: TextView
    private lateinit var resetButton: TextView

    private lateinit var loadingProgress: ContentLoadingProgressBar


    override fun getLayoutRes(): Int {
        return com.rennotec.R.layout.ln_reset_password
    }

    override fun onConfigLoaded(config: Config) {

    }

    override fun onCreate(activity: ResetPasswordActivity) {
        title = activity.findViewById(R.id.title)
        emailTitle = activity.findViewById(com.rennotec.android.R.id.emailTitle)
        emailEditText = activity.findViewById(com.rennotec.android.R.id.emailEditText)
        errorText = activity.findViewById(com.rennotec.android.R.id.errorText)
        resetButton = activity.findViewById(com.rennotec.R.id.resetButton)
        loadingProgress = activity.findViewById(com.rennotec.android.R.id.loadingProgress)

        activity.findViewById<View>(com.rennotec.android.R.id.closeButton).setOnClickListener {
            activity.finish()
        }

        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift
        // when an error appears.
        loadingProgress.hide()
        errorText.visibility = View.INVISIBLE

        resetButton.setOnClickListener {
            reset(activity)
        }
    }

    /**
     * Clearing disposes pending requests, so their callbacks no longer touch this screen's views
     * after destroy. The container itself can still be used afterwards.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
    }

    override fun onTranslationsLoaded(data: TranslationsData) {
        title.text = data.opt("app_reset_password_title_label")
        emailTitle.text = data.opt("app_reset_password_email_label_placeholder")
        resetButton.text = data.opt("app_reset_password_reset_password_button_title")
        // opt gets the current successText as its second argument, so it is kept when that key
        // yields nothing.
        successText = data.opt("mobile_app_app_reset_password_info_label_success", successText)
    }

    /**
     * The error text is hidden at the start of each attempt, so a message from an earlier failure
     * does not stay visible while the new request runs.
     */
    private fun reset(activity: ResetPasswordActivity) {
        loadingProgress.show()
        errorText.visibility = View.INVISIBLE

        // The email is sent exactly as typed, with no trimming here.
        compositeDisposable.add(mppApi.forgotPassword(emailEditText.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe (
                {
                    // On success, a non-cancelable dialog shows successText, and its only button
                    // closes the activity. Any other response shows the generic error string.
                    val isSuccessful = it.isSuccessful
                    if (isSuccessful) {
                        AlertDialog.Builder(activity)
                            .setMessage(successText)
                            .setCancelable(false)
                            .setNeutralButton(com.rennotec.R.string.ok) { _, _ -> activity.finish() }
                            .show()
                    } else {
                        errorText.text = activity.getString(com.rennotec.R.string.error)
                        errorText.visibility = View.VISIBLE
                    }
                    loadingProgress.hide()
                },
                {
                    // A thrown error shows its own message. If the message is null, the TextView
                    // is left empty. Both callbacks hide the progress bar.
                    it.printStackTrace()
                    errorText.text = it.message
                    errorText.visibility = View.VISIBLE
                    loadingProgress.hide()
                }
            )
        )

    }

}
