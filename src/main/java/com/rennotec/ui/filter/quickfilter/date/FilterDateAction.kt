/*
 * Closed set of navigation actions the date quick filter dialog reacts to.
 */
package com.rennotec.ui.filter.quickfilter.date

sealed class FilterDateAction
