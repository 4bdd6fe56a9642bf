/*
 * Names an upload by UUID; segmentCount defaults to one segment.
 */
package ag.sportradar.android.reactoo.api.model

import java.util.UUID

data class InitialUploadRequest(
    val id: UUID,
    val segmentCount: Int = 1
)
