/*
 * Date filter cell that takes a description but no icon.
 */
package com.rennotec.ui.filter

class FilterItemDate(name: String, id: Int, description: (() -> String)? = null) :
    FilterItemCell(name, id, description = description)
