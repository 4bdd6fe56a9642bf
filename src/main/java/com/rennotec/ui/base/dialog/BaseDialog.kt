/*
 * Shows a dialog through a manager and returns its tag.
 */
package com.rennotec.ui.base.dialog

import androidx.fragment.app.FragmentManager

interface BaseDialog {
    fun show(manager: FragmentManager): String
}
