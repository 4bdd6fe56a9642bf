/*
 * Hosts the reset-password screen by forwarding its lifecycle and the loaded config and
 * translations to a ResetPasswordUi supplied by the app object. The activity holds no view logic
 * of its own, and its layout comes from that UI.
 */
package ag.sportradar.android.spott.ui.user.password

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.ui.base.BaseActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class ResetPasswordActivity : BaseActivity() {

    /**
     * Resolved on first use, in onCreate; if the app supplies no implementation, error throws
     * IllegalStateException and the activity cannot start.
     */
    private val resetPasswordUi: ResetPasswordUi by lazy {
        app.resetPasswordUi ?: error("Reset Password UI isn't implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(resetPasswordUi.getLayoutRes())
        resetPasswordUi.onCreate(this)
    }

    override fun onDestroy() {
        // The UI is released before the base class runs its own teardown, while the activity is
        // still intact.
        resetPasswordUi.onDestroy()
        super.onDestroy()
    }

    override fun onConfigLoaded(config: Config) {
        resetPasswordUi.onConfigLoaded(config)
    }

    override fun onTranslationsLoaded(data: TranslationsData) {
        resetPasswordUi.onTranslationsLoaded(data)
    }

    override fun useCachedData(): Boolean {
        return true
    }

    companion object {

        /**
         * Starts the activity with a plain explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ResetPasswordActivity::class.java))
        }
    }

}
