/*
 * Base activity adding the orientation lock, loading and error hooks every subclass must
 * implement, a lazily cast App reference, and mapping of the toolbar home button to a back press.
 */
package com.rennotec.ui.base.activity

import ag.sportradar.android.spott.App
import android.view.MenuItem

/**
 * Abstract activity that does not provide ViewBinding.
 */
abstract class BaseStatelessActivity : BaseOrientationLockedActivity() {

    protected abstract fun setLoading(isLoading: Boolean)

    protected abstract fun handleError(error: Throwable)

    /**
     * Gets App instance in a type-safe manner.
     */
    protected val app: App by lazy { application as App }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
