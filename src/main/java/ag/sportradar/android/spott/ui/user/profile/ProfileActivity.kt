/*
 * Hosts the user profile screen. It builds its content view through app.profileUiDelegate, then
 * feeds it user data, active subscriptions, purchase history and config, fetched by RxJava calls
 * on background threads and observed on the main thread. User data loads once after creation,
 * while subscriptions and history reload on every resume. Logout, or result 40002 for request
 * 3002, sets result 40002 and finishes. All subscriptions are added to the inherited disposables
 * collection.
 */
package ag.sportradar.android.spott.ui.user.profile

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.ui.base.BaseActivity
import ag.sportradar.android.spott.ui.error.OnTryAgainListener
import ag.sportradar.android.spott.ui.user.product.ProductsActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProfileActivity : BaseActivity() {

    /**
     * Set in onCreate, and every later callback assumes it is already initialized.
     */
    private lateinit var view: ProfileView

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The delegate decides which ProfileView subclass is shown, so the rest of this class uses
        // only ProfileView's abstract accessors and callbacks.
        view = app.profileUiDelegate.create(this)

        setContentView(view)

        createToolbar()

        // The button starts hidden until onConfigLoaded finds a product with a Google id.
        view.productsButton()?.visibility = View.GONE
        view.productsButton()?.setOnClickListener { ProductsActivity.start(this) }
        view.logoutButton()?.setOnClickListener {
            logout()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // This runs after onCreate, so the view and toolbar exist before any result is delivered.
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result 40002 for request 3002 is treated as a completed sign-out and passed on as this
        // activity's own result.
        if (requestCode == 3002 && resultCode == 40002) {
            onSignOutSuccess()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()

        // Both loads are skipped when there is no userProvider. Errors are ignored and treated as
        // empty lists, so a failed reload clears the subscription rows.
        app.userProvider?.let { provider ->

            disposables.add(provider.getActiveSubscriptions()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { subs, error -> view.onActiveSubscriptionsLoaded(subs ?: emptyList()) })

            // The base ProfileView ignores history, so only a subclass that overrides
            // onPurchaseHistoryLoaded displays it.
            disposables.add(provider.getPurchaseHistory()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { items, e -> view.onPurchaseHistoryLoaded(items ?: emptyList()) })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onTranslationsLoaded(data: TranslationsData) {
        // ui is handled by the child view
    }

    override fun onConfigLoaded(config: Config) {
        // The products button is shown if any configured product has a non-empty Google id, and a
        // null product list counts as none. For example, ids "" and "sku1" make it visible.
        val hasGoogle = config.data.products?.any { it.id.google.isNotEmpty() } ?: false
        view.productsButton()?.visibility = if (hasGoogle) View.VISIBLE else View.GONE
    }

    private fun createToolbar() {

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
    }

    private fun logout() {

        // Without a provider nothing happens, and no loading indicator is shown.
        val provider = app.userProvider ?: return

        loading(true)

        val disposable = provider
                .signOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { _, e ->
                    loading(false)
                    // On error the stack trace is printed and the screen stays open. Otherwise the
                    // sign-out result is set and the activity finishes.
                    e?.run { printStackTrace() } ?: onSignOutSuccess()
                }

        disposables.add(disposable)
    }

    private fun onSignOutSuccess() {
        // 40002 tells the caller, which started this activity with request 3001, that the user
        // signed out.
        setResult(40002)
        finish()
    }

    private fun loadData() {

        // No loading(true) precedes this call, but loading(false) runs for both success and error.
        val disposable: Disposable = app.userProvider
                .getUserData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result, e ->

                    loading(false)

                    // An error shows the error UI, and its retry calls loadData again, which adds
                    // another disposable.
                    e?.run {
                        displayError(this, object : OnTryAgainListener {
                            override fun onTryAgain() {
                                loadData()
                            }
                        })

                    } ?: run{
                        // A null result with no error leaves the view unchanged.
                        result?.run {
                            view.email().text = email
                            view.onUserDataLoaded(this)
                        }
                    }
                }

        disposables.add(disposable)
    }

    companion object {
        fun start(host: Activity) {
            // Request 3001 is the code the caller receives along with this activity's result.
            host.startActivityForResult(Intent(host, ProfileActivity::class.java), 3001)
        }
    }
}
