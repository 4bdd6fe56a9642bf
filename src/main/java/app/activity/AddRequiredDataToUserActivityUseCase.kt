/*
 * Bundles the interaction service and status-aware story lookup that the activity processor reads
 * to enrich events.
 */
package app.activity

import app.stories2.GetStoriesAndAdsWithStatus
import interaction.InteractionService

class AddRequiredDataToUserActivityUseCase(
  val interactionService: InteractionService,
  val getStoriesAndAdsWithStatusUseCase: GetStoriesAndAdsWithStatus,
)
