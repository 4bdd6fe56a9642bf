/*
 * Base for fragments hosted inside a dialog: on attach it listens on the parent fragment manager
 * for a result under KEY_DIALOG_DISMISS and turns each one into an onParentDialogDismiss call,
 * ignoring the bundle.
 */
package com.rennotec.ui.base

import ag.sportradar.android.spott.ui.base.BaseFragment
import android.content.Context
import androidx.fragment.app.setFragmentResultListener
import com.rennotec.ui.base.dialog.FragmentToDialogCallback

abstract class BaseFragmentInDialog : BaseFragment() {
    var fragmentToDialogCallback: FragmentToDialogCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setFragmentResultListener(KEY_DIALOG_DISMISS) { _, _ ->
            onParentDialogDismiss()
        }
    }

    protected open fun onParentDialogDismiss() {}

    companion object {
        const val KEY_DIALOG_DISMISS = "dialog_dismiss"
    }
}
