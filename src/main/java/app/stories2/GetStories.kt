/*
 * Returns the stories held by the loader's stories repository.
 */
package app.stories2

import app.stories.StoriesLoader
import com.torsano.domain.Story

class GetStories(private val storyService: StoriesLoader) {

    fun getStories(): List<Story> =
        storyService.storiesRepo.stories
}
