/*
 * Models story playback events and link or share requests as one sealed set of actions, so a
 * `when` over them can cover every case. Each subtype fills the three base properties, passing
 * empty strings or `Page.EMPTY` for the ones it does not use.
 */
package app.storyteller.poll

import android.net.Uri
import com.torsano.domain.Page

sealed class StoryAction(open val linkUrl: String, open val page: Page, open val storyTitle: String) {
    /**
     * Playback events carry only `storyId`, so their `linkUrl` and `storyTitle` read as empty
     * strings.
     */
    data class Play(val storyId: String) : StoryAction("", Page.EMPTY, "")
    data class Pause(val storyId: String) : StoryAction("", Page.EMPTY, "")
    data class Finish(val storyId: String) : StoryAction("", Page.EMPTY, "")
    data class MediaReady(val storyId: String) : StoryAction("", Page.EMPTY, "")

    data class OpenLink(override val linkUrl: String) : StoryAction(linkUrl, Page.EMPTY, "")
    data class OpenInAppLink(override val linkUrl: String) : StoryAction(linkUrl, Page.EMPTY, "")
    data class OpenStoreLink(override val linkUrl: String) : StoryAction(linkUrl, Page.EMPTY, "")

    data class ShareContentLink(override val linkUrl: String, override val page: Page, override val storyTitle: String) : StoryAction(linkUrl, page, storyTitle)
    data class ShareContentDeepLink(override val linkUrl: String, override val page: Page, override val storyTitle: String) : StoryAction(linkUrl, page, storyTitle)
    /**
     * The payload here is `contentUri` and `mimeType`, so the inherited `linkUrl` and `storyTitle`
     * are always empty.
     */
    data class ShareContentUri(val contentUri: Uri, val mimeType: String, override val page: Page) : StoryAction("", page, "")
}
