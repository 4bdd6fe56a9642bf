/*
 * Implements the app's user-account contract against a remote account service, with sign-up,
 * sign-in, token checks, profile data, orders and subscriptions all going through one api object.
 * The stored session token in settings is the shared state: signUp and signIn write it, signOut
 * clears it, and isLoggedIn reads it and may clear it. The api is built with the same settings
 * object. getRegisterFields produces the form whose field ids signUp later looks up, so both sides
 * must use the same ids. The premium, SKU, purchase-validation and premium-feature calls answer
 * fixed false or empty values.
 */
package ag.sportradar.spott.mpp

import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.api.Api
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.PremiumFeatures
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.ui.user.password.ResetPasswordActivity
import ag.sportradar.android.spott.ui.user.register.field.SignUpViewModel
import ag.sportradar.spott.mpp.api.MPPApi
import ag.sportradar.spott.mpp.api.error.MPPError
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.android.billingclient.api.Purchase
import io.reactivex.Single
import java.io.IOException
import java.util.Currency
import java.util.concurrent.TimeoutException
import javax.inject.Inject

/**
 * The context is only used to read the app's base URL when the api is built; it is not kept.
 */
class MPPUserProvider @Inject constructor(
        context: Context,
        private val ottApi: Api,
        private val settings: MPPSettings
) : UserProvider {

    /**
     * Minimum character counts checked by signUp before any request is sent.
     */
    companion object {
        const val FirstNameMinLength = 2
        const val LastNameMinLength = 2
        const val PasswordMinLength = 8
    }

    /**
     * Built once per provider instance and public, so other code can reach the same api and
     * settings.
     */
    val api = MPPApi(context.app.baseUrl(), settings)

    /**
     * Config changes have no effect on this provider.
     */
    override fun onConfigLoaded(config: Config) {}

    /**
     * Each value is found by field id. A missing field becomes an empty string, or false for the
     * three consent flags.
     */
    override fun signUp(data: List<UserProvider.RegisterField>): Single<Boolean> {
        val firstName = data.firstOrNull { it.id == "firstName" }?.value ?: ""
        val lastName = data.firstOrNull { it.id == "lastName" }?.value ?: ""
        val email = data.firstOrNull { it.id == "email" }?.value ?: ""
        val password1 = data.firstOrNull { it.id == "password1" }?.value ?: ""
        val password2 = data.firstOrNull { it.id == "password2" }?.value ?: ""
        // toBoolean is true only for "true" in any letter case, so "yes" or "1" count as false.
        val termsOfUse = data.firstOrNull { it.id == "termsOfUse" }?.value?.toBoolean() ?: false
        val mailProcess = data.firstOrNull { it.id == "mailProcess" }?.value?.toBoolean() ?: false
        val sharingData = data.firstOrNull { it.id == "sharingData" }?.value?.toBoolean() ?: false

        // The local checks run only when translations are loaded. If getData gives null, the
        // request is sent unchecked. Checks stop at the first failure: firstName "A" has length 1,
        // which is below 2, so the first-name message is returned. mailProcess is not required.
        TranslationManager.getData()?.let { t ->
            if (firstName.length < FirstNameMinLength) return Single.error(Exception(t.get("app_register_validation_firstname_min_length")))
            if (lastName.length < LastNameMinLength) return Single.error(Exception(t.get("app_register_validation_lastname_min_length")))
            if (email.isEmpty()) return Single.error(Exception(t.get("app_register_validation_email_not_valid")))
            if (password1.length < PasswordMinLength) return Single.error(Exception(t.get("app_register_validation_password_min_length")))
            if (!termsOfUse) return Single.error(Exception(t.get("app_register_validation_provider_terms_not_accepted")))
            if (!sharingData) return Single.error(Exception(t.get("app_register_validation_broadcaster_terms_not_accepted")))
        }

        // The network country code from the main api is sent along with the registration.
        return api
                .register(email, password1, password2, firstName, lastName, termsOfUse, mailProcess, sharingData, ottApi.networkCountryCode)
                .map {
                    // A response without a token still overwrites any stored token with null and
                    // yields false.
                    val token = it.data?.apiToken
                    settings.sessionToken = token
                    return@map token != null
                }
                .onErrorResumeNext {
                    if (it is MPPError) {
                        // Builds one message from the server's field errors joined by newlines,
                        // otherwise the error's message, otherwise "Error". For example, errors
                        // with values "taken" and "weak" become "taken\nweak".
                        val t = it.errors?.values?.joinToString("\n") ?: it.message ?: "Error"
                        return@onErrorResumeNext Single.error(Exception(t))
                    } else {
                        return@onErrorResumeNext Single.error(it)
                    }
                }
    }

    /**
     * Stores the token the same way as signUp, but errors reach the caller unchanged.
     */
    override fun signIn(username: String, password: String): Single<Boolean> = api.login(username, password).map {
        val token = it.data?.apiToken
        settings.sessionToken = token
        return@map token != null
    }

    /**
     * Only forgets the local token. No server call is made and the result is always true.
     */
    override fun signOut(): Single<Boolean> {
        settings.sessionToken = null
        return Single.just(true)
    }

    /**
     * If data is null, every field becomes an empty string.
     */
    override fun getUserData(): Single<UserProvider.UserData> = api.userData().map {
        UserProvider.UserData(
                id = it.data?.clientUserId ?: "",
                email = it.data?.email ?: "",
                firstName = it.data?.firstName ?: "",
                lastName = it.data?.lastName ?: ""
        )
    }

    override fun isLoggedIn(): Single<Boolean> {
        val token = settings.sessionToken
        // Without a stored token, no request is made.
        if (token == null) return Single.just(false)
        // Only a 200 response counts as logged in; any request error becomes false.
        // A refused token (an error answer) is cleared before the error becomes false; a network
        // failure or timeout keeps the stored token.
        return api.validateToken(token).map { it.code() == 200 }.doOnError {
            it.printStackTrace()
            if (it is MPPError || it !is IOException && it !is TimeoutException) settings.sessionToken = null
        }.onErrorReturnItem(false)
    }

    override fun playerAuthorizationToken(eventId: Int): Single<String> = api.jwtToken(eventId)

    /**
     * spanCount 2 with spanSize 1 on the two name fields lets them share one row.
     */
    override fun getRegisterFields(): Single<SignUpViewModel> {
        val list = SignUpViewModel().apply { spanCount = 2 }
        // Without translations, every placeholder is an empty string.
        val data = TranslationManager.getData()

        val firstName = data?.opt("mobile_app_app_register_firstname_label_placeholder") ?: ""
        val lastName = data?.opt("mobile_app_app_register_lastname_label_placeholder") ?: ""
        val email = data?.opt("mobile_app_app_register_email_label_placeholder") ?: ""
        val password = data?.opt("mobile_app_app_register_password_label_placeholder") ?: ""
        val passwordAgain = data?.opt("mobile_app_app_register_password_confirmpassword_label_placeholder") ?: ""

        val firstNameField = SignUpViewModel.EditText("firstName", firstName, true, SignUpViewModel.EditText.InputType.PersonName)
        firstNameField.spanSize = 1
        val lastNameField = SignUpViewModel.EditText("lastName", lastName, true, SignUpViewModel.EditText.InputType.PersonName)
        lastNameField.spanSize = 1
        // The ids here must match the ones signUp reads. The list order is the order the fields
        // appear in.
        list.items = listOf(
                firstNameField,
                lastNameField,
                SignUpViewModel.EditText("email", email, true, SignUpViewModel.EditText.InputType.Email),
                SignUpViewModel.EditText("password1", password, true, SignUpViewModel.EditText.InputType.Password),
                SignUpViewModel.EditText("password2", passwordAgain, true, SignUpViewModel.EditText.InputType.Password),
                SignUpViewModel.Checkbox("termsOfUse", true, createClickableConsentText("termsOfUse")),
                SignUpViewModel.Checkbox("sharingData", true, createClickableConsentText("sharingData")),
                SignUpViewModel.Checkbox("mailProcess", true, createClickableConsentText("mailProcess"))
        )
        return Single.just(list)
    }

    override fun isPremiumUser(): Single<Boolean> = Single.just(false)

    override fun getSubscriptionSkus(): Single<List<String>> = Single.just(listOf())

    /**
     * Only errors from the request itself become an empty list. An exception thrown while mapping,
     * such as Currency.getInstance rejecting an unknown code, still fails the Single.
     */
    override fun getActiveSubscriptions(): Single<List<UserProvider.Subscription>> = api.subscriptions()
            .onErrorReturnItem(listOf())
            .map {
                it.map {
                    UserProvider.Subscription(
                            title = it.title,
                            expires = it.expiryDate,
                            price = it.subscribedPrice.toFloatOrNull(),
                            currency = Currency.getInstance(it.currency),
                            status = it.status,
                            method = it.paymentMethod
                    )
                }
            }

    override fun validatePurchase(p: Purchase): Single<Boolean> = Single.just(false)

    override fun startForgotPasswordPage(context: Context) = ResetPasswordActivity.start(context)

    override fun getPremiumFeatures(): Single<List<PremiumFeatures.Feature>> = Single.just(emptyList<PremiumFeatures.Feature>())

    /**
     * Each order is cast, so the orders call must yield items of that type or the Single fails.
     */
    override fun getPurchaseHistory(): Single<List<UserProvider.PurchaseHistoryItem>> = api.orders().map { it.map { it as UserProvider.PurchaseHistoryItem } }

    // Makes the URL text inside the consent text clickable; falls back to plain HTML, or the key when no text exists.
    private fun createClickableConsentText(key: String): CharSequence {
        // Maps a consent field id to the prefix of its translation keys.
        val transKey = mapOf(
                "termsOfUse" to "app_payment_provider_terms",
                "sharingData" to "app_broadcaster_terms",
                "mailProcess" to "app_broadcaster_marketing_terms"
        )[key]

        // The three keys differ only by suffix. For example, termsOfUse reads
        // "app_payment_provider_terms_text".
        val text: String? = TranslationManager.getData()?.get("${transKey}_text")
        val url: String? = TranslationManager.getData()?.get("${transKey}_url")
        val urlText: String? = TranslationManager.getData()?.get("${transKey}_url_text")

        if (text.isNullOrEmpty()) return key

        if (url.isNullOrEmpty() || urlText.isNullOrEmpty() || !text.contains(urlText)) {
            // Used when there is no link, no link text, or the link text doesn't appear in the
            // text. HTML markup in the text is rendered.
            return Html.fromHtml(text)
        } else {
            val spannableString = SpannableString(text)
            // Only the first occurrence becomes a link. For text "Accept the terms here" and
            // urlText "terms", the span covers 11 to 16.
            val linkSpanStart = text.indexOf(urlText)
            val linkSpanEnd = linkSpanStart + urlText.length
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the URL with whichever app handles ACTION_VIEW, using the clicked
                    // view's context.
                    widget.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }, linkSpanStart, linkSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannableString
        }
    }
}
