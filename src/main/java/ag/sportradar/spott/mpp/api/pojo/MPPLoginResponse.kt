package ag.sportradar.spott.mpp.api.pojo

/**
 * Fixes MPPResponse's payload to an MPPUser.
 */
internal class MPPLoginResponse : MPPResponse<MPPUser>()
