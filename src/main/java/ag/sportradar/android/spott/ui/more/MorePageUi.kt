/*
 * Declares factories for a dialog fragment with a given title and for a fragment.
 */
package ag.sportradar.android.spott.ui.more

import ag.sportradar.android.spott.ui.base.BaseFragment

import androidx.fragment.app.DialogFragment

interface MorePageUi {

    fun createDialog(title: String): DialogFragment

    fun createFragment(): BaseFragment
}
