/*
 * Uses an injected view binding as the activity's content. Messages are shown as short Snackbars
 * on its root, tinted with the app's colors.
 */
package com.rennotec.ui.base.binding

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar
import com.rennotec.R
import com.rennotec.ui.base.activity.BaseStatelessActivity

import javax.inject.Inject

abstract class ViewBindingActivity<B: ViewBinding> : BaseStatelessActivity() {

    /**
     * Must already be injected when onCreate runs, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    override fun handleError(error: Throwable) {
        // A null message is skipped here, and showMessage also drops empty ones.
        error.localizedMessage?.let { errorMessage ->
            showMessage(errorMessage)
        }
    }

    protected fun showMessage(message: String?) {
        if (message.isNullOrEmpty()) return

        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .setBackgroundTint(
                ContextCompat.getColor(
                    this,
                    R.color.live_blue
                )
            )
            .setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            ).show()
    }
}
