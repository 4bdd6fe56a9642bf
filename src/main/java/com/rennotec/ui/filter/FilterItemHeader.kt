/*
 * Section title row; FilterFragment ignores clicks on it.
 */
package com.rennotec.ui.filter

class FilterItemHeader(name: String) : FilterItem(name)
