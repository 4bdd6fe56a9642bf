/*
 * Holds an InteractionService that MarkPageAsReadUseCase uses to raise session page counts.
 */
package app.usecases

import interaction.InteractionService

class IncreaseInteractionPageCountUseCase(
    val interactionService: InteractionService,
)
