/*
 * Models one video entry with nested types for editorial text and images, status, payment,
 * distribution and the related event. The Gson annotations map JSON keys onto private or renamed
 * fields. Nested types that carry a numeric id turn it into an enum through type(), which returns
 * null for ids the enum lacks. The derived properties first resolve the effective distribution
 * type, and isUpcomingVideo and isLive then combine it with the status type.
 */
package ag.sportradar.android.spott.api.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.io.Serializable

data class Video(
    override val id: Int,
    val path: String?,
    val playtime: Long?,
    val startTime: DateTime,
    val endTime: DateTime?,
    val geoRestrictions: List<GeoRestriction>?,
    val editorial: Editorial?,
    val status: Status?,
    val payment: Payment?,
    @SerializedName("distributionType") private val _distributionType: DistributionType?,
    val deviceCategories: List<DeviceCategory>?,
    val contentType: ContentType?,
    val event: Event?,
    val skipSeconds: Long,
    val enableEngagementPanel: Boolean = false
) : MixedList.Item, Serializable {

    /**
     * Reports an undelivered VOD premiere as a stream named "Live". For example, a raw id of 2,
     * isVODPremiere true and status id 3 give STREAM(1). With a null status, isVODPremiere == true
     * fails, so the raw value is kept.
     */
    val distributionType: DistributionType?
        get() =
            if (_distributionType?.type() == DistributionType.Type.VOD &&
                status?.isVODPremiere == true && status?.type() != Status.Type.Delivered
            ) {
                DistributionType(DistributionType.Type.STREAM.id, "Live")
            } else {
                _distributionType
            }

    /**
     * True only for an effective STREAM whose status id is 1 or 2. An unknown status id maps to a
     * null type and so gives false.
     */
    fun isUpcomingVideo(): Boolean {
        return distributionType?.type() == DistributionType.Type.STREAM &&
            (status?.type() == Status.Type.Created || status?.type() == Status.Type.Announced)
    }

    /**
     * A live video counts as ready even when its start time is still in the future.
     */
    val isReadyToBeShown: Boolean
        get() = startTime.isEqualNow || startTime.isBeforeNow || isLive

    val isLive: Boolean
        get() = distributionType?.type() == DistributionType.Type.STREAM &&
            status?.type() == Status.Type.Live

    /**
     * Id 1 is the same value as Payment.Type.Free. A null payment gives false.
     */
    fun isFree(): Boolean {
        return payment?.id == 1
    }

    /**
     * Tries the no-argument translation lookup, then "en", then falls back to an empty string when
     * the editorial, the translations or both titles are missing.
     */
    val title: String
        get() = editorial?.translations?.get()?.title ?: editorial?.translations?.get("en")?.title
            ?: ""

    val description: String
        get() = editorial?.translations?.get()?.description
            ?: editorial?.translations?.get("en")?.description
            ?: ""

    data class GeoRestriction(
        val isolist: String,
        val deviceCategory: DeviceCategory
    ) : Serializable

    data class DeviceCategory(
        val id: Int,
        val name: String
    ) : Serializable

    data class Editorial(
        @SerializedName("image") private val _image: Image?,
        val images: List<Image>?,
        val additionalImages: AdditionalImages?,
        val translations: Translations<TitleDescription>
    ) : Serializable {

        /**
         * The box image from additionalImages wins over the serialized image.
         */
        val image: Image?
            get() = additionalImages?.boxImage ?: _image

        /**
         * Tries the box image, then the first image whose manipulations list contains size.key,
         * then image. It returns null only when every step yields no URL.
         */
        fun imageUrl(context: Context, size: Image.Size): String? {
            return additionalImages?.boxImage?.url(context, size)
                ?: images?.firstOrNull { it.manipulations?.contains(size.key) == true }
                    ?.url(context, size)
                ?: image?.url(context, size)
        }
    }

    data class AdditionalImages(
        val boxImage: Image?
    ) : Serializable

    data class TitleDescription(
        val title: String,
        val description: String?
    ) : Serializable

    data class Status(
        val id: Int,
        val name: String,
        val isLive: Boolean,
        val isDelivered: Boolean,
        val live2Vod: Boolean,
        val live2Vod_offline_datetime: String?,
        @SerializedName("vodPremiere") val isVODPremiere: Boolean,
        @SerializedName("vodPremiere_startTime") val vodPremiereStartTime: DateTime?
    ) : Serializable {

        enum class Type(val id: Int) {
            Created(1),
            Announced(2),
            Live(3),
            Delivered(4),
            Error(5)
        }

        /**
         * Scans the constants in order. Any id outside 1..5 gives null, and callers compare the
         * result, so null never matches a status.
         */
        fun type(): Type? {
            return Type.values().firstOrNull { it.id == id }
        }
    }

    data class Payment(
        val id: Int,
        val name: String,
        val entitlements: List<Entitlement>?
    ) : Serializable {

        enum class Type(val id: Int) {
            Free(1),
            Registration(2),
            Pay(3)
        }

        /**
         * Returns null for any id other than 1, 2 or 3.
         */
        fun type(): Type? {
            return Type.values().firstOrNull { it.id == id }
        }

        data class Entitlement(
            val entitlement: String,
            val price: String,
            val type: EntitlementType?,
            @SerializedName("auto_renew") val autoRenew: Boolean,
            @SerializedName("contract_reference") val contract: String?
        ) : Serializable

        enum class EntitlementType {
            /**
             * Gson matches the lowercase JSON strings "ppv" and "subscription" to these constants.
             */
            @SerializedName("ppv")
            PPV,
            @SerializedName("subscription")
            SUBSCRIPTION
        }
    }

    data class DistributionType(
        val id: Int,
        val name: String
    ) : Serializable {

        /**
         * These ids must match the id field received in the JSON, because type() compares them
         * directly.
         */
        enum class Type(val id: Int) {
            STREAM(1),
            VOD(2)
        }

        fun type(): Type? {
            return Type.values().firstOrNull { it.id == id }
        }
    }

    data class ContentType(
        val id: Int,
        val name: String
    ) : Serializable

    data class Event(
        val id: Int,
        val startTime: DateTime,
        val srMatchId: String?,
        val category1: Category,
        val category2: Category,
        val category3: Category,
        val clientMetadata: List<ClientMetaData>,
        val homeCompetitor: Competitor?,
        val awayCompetitor: Competitor?
    ) : Serializable

    data class Category(
        val id: Int,
        val name: String
    ) : Serializable

    data class ClientMetaData(
        val id: Int,
        val name: String,
        val type: ClientMetaDataType
    ) : Serializable

    data class ClientMetaDataType(
        val id: Int,
        val name: String
    ) : Serializable

    data class Competitor(
        val id: Int,
        val name: String
    ) : Serializable
}
