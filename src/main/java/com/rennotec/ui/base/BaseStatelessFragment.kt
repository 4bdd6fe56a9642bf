package com.rennotec.ui.base

import ag.sportradar.android.spott.App
import androidx.fragment.app.Fragment

/**
 * Base fragment.
 */
abstract class BaseStatelessFragment : Fragment() {

    protected open fun setLoading(isLoading: Boolean) {}

    protected open fun handleError(error: Throwable) {}

    /**
     * Gets App instance in a type-safe manner.
     */
    protected val app: App by lazy { context?.applicationContext as App }
}
