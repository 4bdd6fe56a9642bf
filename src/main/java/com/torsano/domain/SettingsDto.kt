/*
 * Serializable settings in which every field has a default, so absent keys decode to MEDIA, NO_ADS
 * and default SharingInstructions.
 */
package com.torsano.domain

import kotlinx.serialization.Serializable

@Serializable
data class SettingsDto(
    val shareMethod: ShareMethod = ShareMethod.MEDIA,
    val adConfig: AdConfiguration = AdConfiguration.NO_ADS,
    val sharingInstructions: SharingInstructions = SharingInstructions()
)
