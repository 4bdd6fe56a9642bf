/*
 * Response envelope whose data payload is the wrapper around the order list.
 */
package ag.sportradar.spott.mpp.api.pojo

class MPPOrderResponse : MPPResponse<MPPOrderData>()
