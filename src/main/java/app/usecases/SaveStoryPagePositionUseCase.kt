package app.usecases

import app.reading.AuthStore

/**
 * Holds an AuthStore; MarkPageAsReadUseCase saves pager positions through it.
 */
class SaveStoryPagePositionUseCase(
    val inMemoryStoreService: AuthStore
)
