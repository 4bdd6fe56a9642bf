/*
 * Binds the generic MPPResponse payload to a list of entitlement details.
 */
package ag.sportradar.spott.mpp.api.pojo

class MPPEntitlementDetailsResponse : MPPResponse<List<MPPEntitlementDetails>>()
