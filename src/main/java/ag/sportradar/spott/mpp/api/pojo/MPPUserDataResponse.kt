/*
 * Response envelope whose data payload is a user record.
 */
package ag.sportradar.spott.mpp.api.pojo

class MPPUserDataResponse : MPPResponse<MPPUser>()
