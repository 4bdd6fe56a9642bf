/*
 * Lays items out in a two-span grid that scrolls horizontally only, never vertically.
 */
package com.torsano.ui.pager.content

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

class PollLayoutManager(
    context: FragmentActivity,
) : GridLayoutManager(context, 2) {

    override fun canScrollVertically() = false

    override fun canScrollHorizontally() = true
}
