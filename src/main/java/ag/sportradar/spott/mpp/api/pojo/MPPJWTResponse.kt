/*
 * Binds the generic MPPResponse payload to a single String.
 */
package ag.sportradar.spott.mpp.api.pojo

class MPPJWTResponse : MPPResponse<String>()
