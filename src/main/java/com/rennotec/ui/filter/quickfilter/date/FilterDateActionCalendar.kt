/*
 * Action that shows the date picker, optionally starting at a calendar.
 */
package com.rennotec.ui.filter.quickfilter.date

import java.util.Calendar

class FilterDateActionCalendar(val calendar: Calendar? = null) : FilterDateAction()
