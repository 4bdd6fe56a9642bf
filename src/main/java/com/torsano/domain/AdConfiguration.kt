/*
 * Three ad modes, each serialized under its SerialName rather than the constant name.
 */
package com.torsano.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdConfiguration {
    @SerialName("noAds")
    NO_ADS,

    @SerialName("storyteller")
    STORYTELLER,

    @SerialName("integratingApp")
    CLIENT
}
