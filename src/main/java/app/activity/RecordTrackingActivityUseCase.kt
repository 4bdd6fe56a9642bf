/*
 * Groups the services the processor uses to record ad tracking-pixel activities, look up their
 * page, and enqueue a job.
 */
package app.activity

import app.stories2.GetStoriesAndAdsWithStatus
import interaction.InteractionService
import scheduling.FileStore

class RecordTrackingActivityUseCase(
  val interactionService: InteractionService,
  val jobService: FileStore,
  val getStoriesAndAdsWithStatusUseCase: GetStoriesAndAdsWithStatus,
)
