/*
 * Holds an InteractionService as a public property and adds no behaviour.
 */
package app.usecases

import interaction.InteractionService

class InteractionHolder(
    val interactionService: InteractionService,
)
