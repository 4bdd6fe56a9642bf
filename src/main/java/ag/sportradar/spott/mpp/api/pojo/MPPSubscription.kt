/*
 * Holds one subscription's status, reference values, billing dates and price.
 */
package ag.sportradar.spott.mpp.api.pojo

import org.joda.time.DateTime

/**
 * The subscribed price is kept as a String, unlike the Float price in MPPOrder.
 */
data class MPPSubscription(val currency: String, val expiryDate: DateTime, val nextPaymentDate: DateTime,
                           val paymentMethod: String, val reference: String, val renewal_status: String,
                           val status: String, val subscribedPrice: String, val subscriptionReference: String,
                           val title: String)
