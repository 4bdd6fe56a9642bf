/*
 * Setters take single domain objects, while the apply and remove methods take any number of items
 * as varargs, and persistStatuses is a separate step from setting.
 */
package app.reading

import com.torsano.domain.Page
import com.torsano.domain.ReadStatus
import com.torsano.domain.Story

// Read statuses of pages and stories and the poll answers (ReadStatusCache).
interface StatusRepository {
    fun setPageReadStatus(page: Page, readStatus: ReadStatus)
    fun setStoryReadStatus(story: Story, readStatus: ReadStatus, initialPageId: String)
    fun setEngagementAnswer(page: Page, selectedAnswerId: String)
    /**
     * A vararg accepts zero arguments, and an existing array must be spread, as in
     * applyPageStatuses(*pages).
     */
    fun applyPageStatuses(vararg pages: Page): List<Page>
    fun applyStoryStatuses(vararg stories: Story): List<Story>
    fun persistStatuses()
    fun removeStoryStatuses(isAd: Boolean, vararg newStories: Story)
    fun removePageStatuses(isAd: Boolean, vararg newPages: Page)
    fun clearAll()
}
