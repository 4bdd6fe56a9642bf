/*
 * Builds a ContentIndex from a Page's id and a caller-given index.
 */
package app.content.model

import com.torsano.domain.Page

fun Page.toContentIndex(index: Int): ContentIndex {
    return ContentIndex(id, index)
}
