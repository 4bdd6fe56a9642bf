package com.torsano.ui.link

// What the link page's view model tells the page to do: EXIT closes it.
enum class LinkEvent {
    EXIT
}
