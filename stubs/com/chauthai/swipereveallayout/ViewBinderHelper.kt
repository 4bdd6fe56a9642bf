// Stand-in for the swipe-reveal layout library's ViewBinderHelper (the library is not served by
// the registry): it keeps each row's open or closed state by the row's id, so a recycled
// SwipeRevealLayout shows the state of the item it is bound to.
package com.chauthai.swipereveallayout

class ViewBinderHelper {

    private val openedIds = mutableSetOf<String>()

    fun bind(swipeLayout: SwipeRevealLayout, id: String) {
        swipeLayout.onStateChanged = null
        if (id in openedIds) swipeLayout.open(false) else swipeLayout.close(false)
        swipeLayout.onStateChanged = { opened -> if (opened) openedIds.add(id) else openedIds.remove(id) }
    }
}
