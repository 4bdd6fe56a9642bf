/*
 * Binds the generic MPPResponse payload to an MPPUser.
 */
package ag.sportradar.spott.mpp.api.pojo

class MPPLoginResponse : MPPResponse<MPPUser>()
