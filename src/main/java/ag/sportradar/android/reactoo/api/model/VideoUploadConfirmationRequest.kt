package ag.sportradar.android.reactoo.api.model

import com.google.gson.annotations.SerializedName

import java.util.UUID

/**
 * Model for request object in VideoUploadConfirmation method.
 *
 * @property id video id, serialized as "_id"
 * @property roomId room id
 * @property privateAttributes private attributes of the video
 */
data class VideoUploadConfirmationRequest(
  @SerializedName("_id")
  val id: UUID,
  val roomId: String,
  val privateAttributes: PrivateAttributes
)
