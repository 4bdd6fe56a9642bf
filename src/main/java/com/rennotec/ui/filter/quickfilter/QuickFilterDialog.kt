/*
 * Base bottom sheet for one filter type; showing it returns that type's request key, so the caller
 * knows which result key to listen on.
 */
package com.rennotec.ui.filter.quickfilter

import androidx.fragment.app.FragmentManager

import com.rennotec.ui.base.dialog.BaseBottomSheetDialog
import com.rennotec.ui.filter.FilterResulter
import com.rennotec.ui.filter.FilterType

abstract class QuickFilterDialog(override val type: FilterType) :
    BaseBottomSheetDialog(),
    FilterResulter {

    override fun show(manager: FragmentManager): String {
        super.show(manager)
        return type.requestKey
    }
}
