/*
 * Payment provider model that has only an optional name.
 */
package ag.sportradar.android.spott.api.model

data class PaymentProvider(
    val name: String?
)
