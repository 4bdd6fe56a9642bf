/*
 * Separates a first load of stories, which carries a start position and branding colour, from a
 * later update that carries only the list.
 */
package app.story

import com.torsano.domain.Story

internal sealed class StoriesState {
    abstract val stories: List<Story>

    data class StoriesData(
        override val stories: List<Story>,
        val startPosition: Int,
        val brandingColor: Int
    ) : StoriesState()

    data class StoriesUpdate(
        override val stories: List<Story>
    ) : StoriesState()
}
