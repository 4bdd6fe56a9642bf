/*
 * Pairs the interaction store and job queue used to record activities bound for the API.
 */
package app.activity

import interaction.InteractionService
import scheduling.FileStore

class RecordActivityUseCase(
  val interactionService: InteractionService,
  val jobService: FileStore,
)
