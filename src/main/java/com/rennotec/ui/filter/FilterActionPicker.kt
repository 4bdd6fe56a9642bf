/*
 * A FilterAction that hands a QuickFilterDateDialog instance to whoever handles it.
 */
package com.rennotec.ui.filter

import com.rennotec.ui.filter.quickfilter.date.QuickFilterDateDialog

class FilterActionPicker(val dialog: QuickFilterDateDialog) : FilterAction()
