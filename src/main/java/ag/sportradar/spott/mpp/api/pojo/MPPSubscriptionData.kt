/*
 * Wraps the subscription list, which may be null rather than empty.
 */
package ag.sportradar.spott.mpp.api.pojo

data class MPPSubscriptionData(val subscriptions: List<MPPSubscription>?)
