/*
 * Holds the FileStore job service; it declares no behavior of its own.
 */
package app.activity

import scheduling.FileStore

class ActivityJobUseCase(
  private val jobService: FileStore,
)
