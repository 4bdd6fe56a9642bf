/*
 * Describes one classroom as Gson reads it from JSON. It covers instructor presence, readiness
 * flags and slot counts, and the id field takes the JSON key roomId.
 */
package ag.sportradar.android.reactoo.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only maxVideoLength and startTime may be null. Gson fills startTime and the clientIds elements,
 * typed Any, with whatever JSON shape arrives, so numbers become Double. slotsFree is kept as
 * sent, not computed from the other counts.
 */
data class Classroom(
    @SerializedName("roomId")
    val id: String,
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("instructorUserId")
    val instructorUserId: String,
    @SerializedName("hasInstructorJoined")
    val hasInstructorJoined: Boolean,
    @SerializedName("clientIds")
    val clientIds: List<Any>,
    @SerializedName("isVideowallDisabled")
    val isVideowallDisabled: Boolean,
    @SerializedName("isClassroomReady")
    val isClassroomReady: Boolean,
    @SerializedName("maxVideoLength")
    val maxVideoLength: Int?,
    @SerializedName("startTime")
    val startTime: Any?,
    @SerializedName("slotsTotal")
    val slotsTotal: Int,
    @SerializedName("slotsOccupied")
    val slotsOccupied: Int,
    @SerializedName("slotsFree")
    val slotsFree: Int
)
