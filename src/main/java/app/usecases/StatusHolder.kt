/*
 * Holds a StatusRepository; StatusResetCoroutine clears it through this holder.
 */
package app.usecases

import app.reading.StatusRepository

class StatusHolder(
    val statusRepo: StatusRepository
)
