package ag.sportradar.android.spott.ui.module.item

import ag.sportradar.android.spott.R
import android.view.ViewGroup

/**
 * Title look shared by the module rows, from the module_title_* resources.
 */
fun defaultTitleStyle(parent: ViewGroup): Boolean = parent.resources.getBoolean(R.bool.module_title_bold)

fun defaultTitleSize(parent: ViewGroup): Float = parent.resources.getDimension(R.dimen.module_title_size)

fun defaultIndicatorsVisibility(parent: ViewGroup): Boolean =
    parent.resources.getBoolean(R.bool.module_title_indicator_visible)
