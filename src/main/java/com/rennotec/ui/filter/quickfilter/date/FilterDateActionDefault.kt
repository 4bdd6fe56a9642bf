/*
 * Action that shows the default list of date filter choices.
 */
package com.rennotec.ui.filter.quickfilter.date

object FilterDateActionDefault : FilterDateAction()
