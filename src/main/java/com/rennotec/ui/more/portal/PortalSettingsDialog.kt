/*
 * Full-screen dialog built from a title bundle; its fragment-result override passes the data to
 * the base class under showTAG.
 */
package com.rennotec.ui.more.portal

import android.os.Bundle

import com.rennotec.ui.base.dialog.FullScreenDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PortalSettingsDialog : Hilt_PortalSettingsDialog() {

    override fun onFragmentResult(requestKey: String, data: Bundle) {
        super.onFragmentResult(showTAG, data)
    }

    companion object {
        /**
         * Attaches the main bundle prepared from the title as the new dialog's arguments.
         */
        fun newInstance(title: String): PortalSettingsDialog {
            val args = FullScreenDialogFragment.prepareMainBundle(title)
            return PortalSettingsDialog().apply {
                arguments = args
            }
        }
    }
}
