/*
 * Records a session's total duration and how many pages it covered.
 */
package com.torsano.domain

data class InteractionSession(
    val totalDuration: Float,
    val pageCount: Int
) {

    companion object {
        internal val EMPTY = InteractionSession(0f, 0)
    }
}
