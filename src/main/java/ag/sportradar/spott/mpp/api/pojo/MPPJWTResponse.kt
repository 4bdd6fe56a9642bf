package ag.sportradar.spott.mpp.api.pojo

/**
 * Fixes MPPResponse's payload to a single String.
 */
internal class MPPJWTResponse : MPPResponse<String>()
