/*
 * Wraps the MPP account service in cold Kotlin flows for sign-in, registration, entitlement lookup
 * and purchase validation, and passes every other MPPApiServiceCor member straight to apiService.
 * No request is sent until a flow is collected.
 */
package ag.sportradar.spott.mpp.api

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.spott.mpp.UserAuthDataHolder
import ag.sportradar.spott.mpp.api.pojo.MPPEntitlementDetails
import com.android.billingclient.api.Purchase
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import retrofit2.Response

/**
 * The default locale is read once, at construction, so signUp never sees later changes to the
 * device locale.
 */
class MPPApiRepository @Inject constructor(
    private val apiService: MPPApiServiceCor,
    private val locale: Locale = Locale.getDefault()
) : MPPApiServiceCor by apiService {

    companion object {
        private const val X_DEVICE = "androidapp"
        private const val HEADER_COUNTRY = "X-Country"
        private const val HEADER_DEVICE = "X-Device"
        private const val HEADER_LOCALE = "X-Locale"
    }

    /**
     * Emits null instead of failing when the response carries no data.
     */
    fun signIn(email: String, password: String) = flow {
        emit(
            apiService.login(
                email,
                password
            ).data?.apiToken
        )
    }

    fun signUp(userData: UserAuthDataHolder) =
        mapOf(
            HEADER_LOCALE to locale.language,
            HEADER_COUNTRY to locale.country,
            HEADER_DEVICE to X_DEVICE
        ).let { header ->
            flow {
                emit(apiService.register(header, userData).data?.apiToken)
            }
        }

    fun getEntitlementDetails(video: Video): Flow<List<MPPEntitlementDetails>> = flow {
        // A null data field is treated as an empty list, so both cases end the flow with
        // NoSuchElementException instead of emitting nothing.
        val data = apiService.getEntitlementDetails(video.id).data ?: emptyList()
        if (data.isNotEmpty()) {
            emit(data)
        } else {
            throw NoSuchElementException("No purchase details available")
        }
    }

    /**
     * retry(3) re-runs the whole block on any exception, which allows up to four requests before
     * the error reaches the collector; an empty skus list makes first() throw, and that is retried
     * too.
     */
    fun validateSubscription(purchase: Purchase): Flow<Response<Any>> =
        flow {
            emit(
                apiService.validateSubscription(
                    purchase.packageName,
                    purchase.skus.first(),
                    purchase.purchaseToken,
                    "YOUR_APPLICATION_IDENTIFIER"
                )
            )
        }.retry(3)

    fun attachEntitlementString(entitlement: String): Flow<Response<Any>> =
        flow {
            emit(
                apiService.attachEntitlement(
                    entitlement
                )
            )
        }.retry(3)

}
