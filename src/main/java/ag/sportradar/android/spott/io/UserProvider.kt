/*
 * Defines the account and subscription contract: login, sign-up, premium status, Play Billing
 * purchase validation and profile data. All but two operations return an RxJava Single, so callers
 * subscribe for a single asynchronous result or error. The nested data classes carry sign-up
 * input, subscription state and user profile values through these calls.
 */
package ag.sportradar.android.spott.io

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.ui.user.register.field.SignUpViewModel

import android.content.Context

import com.android.billingclient.api.Purchase

import io.reactivex.Single

import java.util.Currency

import org.joda.time.DateTime

interface UserProvider {
    /**
     * It has no members, so implementations supply their own history item types.
     */
    interface PurchaseHistoryItem

    fun getPremiumFeatures(): Single<List<PremiumFeatures.Feature>>
    fun isPremiumUser(): Single<Boolean>
    fun signOut(): Single<Boolean>
    fun signIn(username: String, password: String): Single<Boolean>
    fun isLoggedIn(): Single<Boolean>
    fun startForgotPasswordPage(context: Context)
    fun playerAuthorizationToken(eventId: Int): Single<String>
    fun getRegisterFields(): Single<SignUpViewModel>
    /**
     * Each field pairs an id with the entered value, and isRequired marks fields that must be
     * filled.
     */
    fun signUp(data: List<RegisterField>): Single<Boolean>
    fun getSubscriptionSkus(): Single<List<String>>
    /**
     * Takes a Play Billing Purchase and emits whether it was accepted.
     */
    fun validatePurchase(purchase: Purchase): Single<Boolean>
    fun getActiveSubscriptions(): Single<List<Subscription>>
    fun getPurchaseHistory(): Single<List<PurchaseHistoryItem>>
    fun getUserData(): Single<UserData>
    fun onConfigLoaded(config: Config)

    data class RegisterField(val id: String, val value: String, val isRequired: Boolean)

    /**
     * Price, currency, status and method default to null, so only a title and expiry are required.
     */
    data class Subscription(
        val title: String,
        val expires: DateTime,
        val price: Float? = null,
        val currency: Currency? = null,
        val status: String? = null,
        val method: String? = null
    )

    /**
     * Only id and email are required. The profile dates and names may be null.
     */
    data class UserData(
        val id: String,
        val email: String,
        val memberSince: DateTime? = null,
        val firstName: String? = null,
        val lastName: String? = null
    )
}
