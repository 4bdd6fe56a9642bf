/*
 * Models one user activity event for serialization, writing the event type under the name
 * activityItemType together with an optional external id.
 */
package com.torsano.domain

import identity.Identifiable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlin.random.Random

@Serializable
data class TrackingActivity(
    @SerialName("activityItemType")
    val type: UserActivity.EventType,
    val externalId: String? = "",
    @Transient val trackingPixelUrl: String = "",
    @Transient override val id: Long = Random.nextLong()
) : Identifiable
