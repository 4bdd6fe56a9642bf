/*
 * Holds a StatusRepository; MarkPageAsReadUseCase saves page and story read statuses through it.
 */
package app.usecases

import app.reading.StatusRepository

class SavePageAndStoryStatusUseCase(
    val statusRepo: StatusRepository
)
