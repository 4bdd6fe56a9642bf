/*
 * Serializable settings record for sharing and ads. Each field has a default, so decoding data
 * that lacks a field uses that default.
 */
package com.torsano.services.storage

import com.torsano.domain.AdConfiguration
import com.torsano.domain.ShareMethod
import com.torsano.domain.SharingInstructions
import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val shareMethod: ShareMethod = ShareMethod.MEDIA,
    val adConfig: AdConfiguration = AdConfiguration.NO_ADS,
    val sharingInstructions: SharingInstructions = SharingInstructions()
)
