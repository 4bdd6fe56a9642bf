package com.torsano.domain

import kotlinx.serialization.Serializable

/**
 * Represents a single engagement item.
 *
 * @property unitType The type of [EngagementUnitType].
 * @property id Identifier of the unit.
 * @property title Title of the unit.
 * @property status Status of the unit.
 */
@Serializable
public data class EngagementUnit(
    val unitType: EngagementUnitType = EngagementUnitType.NONE,
    val id: String,
    val title: String,
    val status: String
)
