/*
 * Searches the pages of a list of stories by id, flattening every story's pages in list order into
 * one sequence.
 */
package app.poll

import com.torsano.domain.Page
import com.torsano.domain.Story

/**
 * Returns the first match, or null if none.
 */
internal fun List<Story>.findPageById(id: String?): Page? = flattenPages().find { it.id == id }

internal fun List<Story>.flattenPages(): List<Page> = this.flatMap { it.pages }

// The callers' PageUtils.x(stories, ...) form of the functions above.
internal object PageUtils {
    fun findPage(stories: List<Story>, id: String?) = stories.findPageById(id)
    fun findPageById(stories: List<Story>, id: String?) = stories.findPageById(id)
    fun flattenPages(stories: List<Story>) = stories.flattenPages()
}
