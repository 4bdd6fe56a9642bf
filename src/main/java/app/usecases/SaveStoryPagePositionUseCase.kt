package app.usecases

import app.reading.PageIndexStore

/**
 * Holds an PageIndexStore; MarkPageAsReadUseCase saves pager positions through it.
 */
class SaveStoryPagePositionUseCase(
    val inMemoryStoreService: PageIndexStore
)
