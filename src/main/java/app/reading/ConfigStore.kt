/*
 * Exposes the page, story and poll-answer stores as read-write properties, so each can be replaced
 * as a whole.
 */
package app.reading

import com.torsano.domain.EngagementStatusStore
import com.torsano.domain.PageReadStatusStore
import com.torsano.domain.StoryReadStatusStore

// The saved read and poll-answer statuses (StorytellerPrefsStore).
interface ConfigStore {
    var pageReadStatusStore: PageReadStatusStore
    var storyReadStatusStore: StoryReadStatusStore
    var engagementStatusStore: EngagementStatusStore
    fun resetStores()
}
