/*
 * Hilt-injected full-screen dialog form of the More page, whose newInstance stores the title via
 * FullScreenDialogFragment.prepareMainBundle.
 */
package com.rennotec.ui.more

import com.rennotec.ui.base.dialog.FullScreenDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LNMoreDialog : Hilt_LNMoreDialog(){
    companion object {
        fun newInstance(title: String) = LNMoreDialog().apply {
            arguments = FullScreenDialogFragment.prepareMainBundle(title)
        }
    }
}
