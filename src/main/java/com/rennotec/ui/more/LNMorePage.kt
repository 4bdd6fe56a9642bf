/*
 * Implements MorePageUi by handing out the More screen as a new embedded LNMorePageFragment or as
 * a new titled LNMoreDialog.
 */
package com.rennotec.ui.more

import ag.sportradar.android.spott.ui.base.BaseFragment
import ag.sportradar.android.spott.ui.more.MorePageUi

import androidx.fragment.app.DialogFragment

class LNMorePage : MorePageUi {
    override fun createFragment(): BaseFragment {
        return LNMorePageFragment()
    }

    override fun createDialog(title: String): DialogFragment {
        return LNMoreDialog.newInstance(title)
    }

}
