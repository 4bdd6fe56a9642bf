/*
 * Base for rows, where layoutId serves as both the inflated layout and the adapter view type.
 */
package com.rennotec.ui.more.item

import android.view.View

abstract class LNMorePageBaseItemViewModel(val layoutId: Int) {
    abstract fun bind(itemView: View)
}
