/*
 * Share methods, serialized as "deepLink", "media" or "link" instead of constant names.
 */
package com.torsano.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ShareMethod {
    @SerialName("deepLink")
    DEEP_LINK,

    @SerialName("media")
    MEDIA,

    @SerialName("link")
    LINK
}
