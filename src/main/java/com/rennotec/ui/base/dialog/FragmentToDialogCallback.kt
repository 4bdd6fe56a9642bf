/*
 * Lets a fragment inside a dialog send results, reach the dialog's manager, or close it.
 */
package com.rennotec.ui.base.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager

interface FragmentToDialogCallback {

    fun onFragmentResult(requestKey: String, data: Bundle)

    val parentOfParentFragmentManager: FragmentManager

    fun dismissFromFragment()

}
