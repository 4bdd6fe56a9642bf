/*
 * Groups a PrefsService, a StatusRepository and an AnalyticsTracker as public properties, adding
 * no behaviour.
 */
package app.usecases

import app.reading.AnalyticsTracker
import app.reading.PrefsService
import app.reading.StatusRepository

class StorageServices(
    val preferenceService: PrefsService,
    val statusRepo: StatusRepository,
    val inMemoryStoreService: AnalyticsTracker,
)
