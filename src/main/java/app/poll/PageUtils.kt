package app.poll

import com.torsano.domain.Page
import com.torsano.domain.Story

/**
 * Returns the first page with that id, searching stories in list order, or null if none matches.
 */
internal fun List<Story>.findPageById(id: String?): Page? = flattenPages().find { it.id == id }

internal fun List<Story>.flattenPages(): List<Page> = this.flatMap { it.pages }
