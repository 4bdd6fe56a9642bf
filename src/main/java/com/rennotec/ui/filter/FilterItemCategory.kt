/*
 * Category filter cell that may carry an icon URL.
 */
package com.rennotec.ui.filter

class FilterItemCategory(name: String, id: Int, iconUrl: String? = null) :
    FilterItemCell(name, id, iconUrl)
