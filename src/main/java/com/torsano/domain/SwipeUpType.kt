/*
 * Serializable set of swipe-up kinds, with each constant written and read under its SerialName
 * string.
 */
package com.torsano.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SwipeUpType {
    @SerialName("web")
    WEB,

    @SerialName("externalApp")
    EXTERNAL_APP,

    @SerialName("inApp")
    IN_APP,

    @SerialName("store")
    STORE,

    @SerialName("none")
    NONE,
}
