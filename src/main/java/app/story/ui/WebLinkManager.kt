package app.story.ui

import app.storyteller.poll.StoryAction

// Opens a page's swipe-up link (LinkOpener).
interface WebLinkManager {
    fun openLink(event: StoryAction, brandingColor: Int)
}
