/*
 * Page kinds that serialize under their lowercase SerialName strings, not the constant names.
 */
package com.torsano.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PageType {
    @SerialName("image")
    IMAGE,
    @SerialName("video")
    VIDEO,
    @SerialName("poll")
    POLL,
    @SerialName("empty")
    EMPTY
}
