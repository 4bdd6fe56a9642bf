/*
 * Response envelope for registration whose data payload is a user record.
 */
package ag.sportradar.spott.mpp.api.pojo

class MPPRegisterResponse: MPPResponse<MPPUser>()
