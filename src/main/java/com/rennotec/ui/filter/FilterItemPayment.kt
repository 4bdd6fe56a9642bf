/*
 * Payment filter cell with only a name and an id.
 */
package com.rennotec.ui.filter

class FilterItemPayment(name: String, id: Int) : FilterItemCell(name, id)
