/*
 * Base FrameLayout for login screens. Subclasses supply the widgets that LoginActivity drives
 * through the abstract getters, and they may override onTranslationsLoaded to apply texts.
 * Translations are requested each time the view is attached, and the subscription is disposed on
 * detach.
 */
package ag.sportradar.android.spott.ui.user.login

import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.TranslationManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class LoginView(context: Context) : FrameLayout(context) {
    private var translationsDisposable: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Results are delivered on the main thread so overrides can touch views. An error gives
        // null data, so onTranslationsLoaded is skipped.
        translationsDisposable = TranslationManager.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { translationsData, throwable ->
                    translationsData?.let { onTranslationsLoaded(it) }
                }

    }

    abstract fun getLoadingProgress(): ContentLoadingProgressBar

    abstract fun getErrorTextView(): TextView

    abstract fun getEmailEditText(): EditText

    abstract fun getPasswordEditText(): EditText

    abstract fun getLoginButton(): View

    abstract fun getRegisterButton(): View

    open fun onTranslationsLoaded(data: TranslationsData) {
    }

    override fun onDetachedFromWindow() {
        // Disposing before super keeps a late translation callback from reaching a detached view.
        translationsDisposable?.dispose()
        super.onDetachedFromWindow()
    }

}
