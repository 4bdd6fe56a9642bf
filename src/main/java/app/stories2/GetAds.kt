/*
 * Wraps the loader's ad records as Story objects, but only when settings are present; missing
 * settings or a null ad list yield an empty list.
 */
package app.stories2

import app.stories.StoriesLoader
import com.torsano.domain.Story

class GetAds(private val storyService: StoriesLoader) {

    fun getAds(): List<Story> {
        if (storyService.settingsService.getSettings() != null) {
            storyService.adDtoRepo.ads?.let { adDtoRepo ->
                return adDtoRepo.map { Story(it, false) }
            }
        }
        return emptyList()
    }
}
