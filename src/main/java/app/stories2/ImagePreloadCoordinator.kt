/*
 * Only groups the status-aware stories use case with an image preload service.
 */
package app.stories2

import app.storyteller.upload.ImagePreloadService

class ImagePreloadCoordinator(
    val getStoriesWithStatusUseCase: GetStoriesWithStatus,
    val imagePreloadService: ImagePreloadService
)
