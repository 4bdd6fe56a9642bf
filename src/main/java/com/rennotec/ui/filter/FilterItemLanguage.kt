/*
 * Language filter cell with only a name and an id.
 */
package com.rennotec.ui.filter

class FilterItemLanguage(name: String, id: Int) : FilterItemCell(name, id)
