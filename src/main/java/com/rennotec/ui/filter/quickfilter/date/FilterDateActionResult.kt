/*
 * Action carrying a result bundle to publish under its request key.
 */
package com.rennotec.ui.filter.quickfilter.date

import android.os.Bundle

class FilterDateActionResult(val requestKey: String, val data: Bundle) : FilterDateAction()
