/*
 * Base class for the profile content view. Subclasses supply the email field and optional buttons,
 * and override load callbacks, which do nothing here, that ProfileActivity calls as data arrives.
 * While attached to a window, it subscribes to TranslationManager and passes non-null data to
 * onTranslationsLoaded on the main thread.
 */
package ag.sportradar.android.spott.ui.user.profile

import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.io.UserProvider
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class ProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the current attach's subscription and is replaced on each attach.
     */
    private var translationsDisposable: Disposable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Subscribes again on every attach, and errors and null data are dropped without a
        // callback.
        translationsDisposable = TranslationManager.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data, _ ->
                    data?.run {
                        onTranslationsLoaded(this)
                    }
                }
    }

    override fun onDetachedFromWindow() {
        // Disposed before super so that no translation callback reaches a detached view.
        translationsDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    abstract fun email(): TextView

    /**
     * The nullable accessors let a layout leave out a control, so callers must use safe calls.
     */
    abstract fun resetPasswordButton(): View?

    abstract fun productsButton(): View?

    abstract fun logoutButton(): View?

    open fun onUserDataLoaded(data: UserProvider.UserData) {
        // empty
    }

    /**
     * Called on every resume, so overrides must replace earlier rows instead of appending to them.
     */
    open public fun onActiveSubscriptionsLoaded(subs: List<UserProvider.Subscription>) {
        // empty
    }

    open public fun onPurchaseHistoryLoaded(history: List<UserProvider.PurchaseHistoryItem>) {
        // empty
    }

    open fun onTranslationsLoaded(data: TranslationsData) {
        // empty
    }
}
