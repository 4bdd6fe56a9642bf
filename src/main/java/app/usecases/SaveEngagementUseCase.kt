/*
 * Holds a StatusRepository; VotePollUseCase saves poll answers through it.
 */
package app.usecases

import app.reading.StatusRepository

class SaveEngagementUseCase(
    val statusRepo: StatusRepository
)
