/*
 * Exposes the prefs service from which the processor reads the current user's externalId.
 */
package app.activity

import app.reading.PrefsService

class MapUserActivityUseCase(
  val prefsService: PrefsService,
)
