/*
 * Response envelope whose data payload is the wrapper around the subscription list.
 */
package ag.sportradar.spott.mpp.api.pojo

class MPPSubscriptionResponse : MPPResponse<MPPSubscriptionData>()
