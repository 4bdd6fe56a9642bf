/*
 * Holds a row's stories and provides a shared placeholder set of empty stories with distinct ids.
 */
package app.lorrevan.loader

import android.content.Context
import app.di.getKoin
import com.torsano.R
import com.torsano.domain.Story

data class LorreVanData(
    val stories: List<Story>)  {

    fun isBlankOrEmpty(): Boolean {
        // This is true for an empty list; placeholder ids are never blank.
        return stories.all { it.id.isBlank() }
    }

    companion object {
        val PLACEHOLDER = LorreVanData(
            (0..getKoin()
                .get<Context>().resources
                    .getInteger(R.integer.storyteller_row_placeholder_count)).map {
                Story.EMPTY.copy(id = "placeholder $it")
            })
    }
}
