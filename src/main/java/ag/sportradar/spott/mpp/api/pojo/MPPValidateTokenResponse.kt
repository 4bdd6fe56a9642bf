/*
 * Response envelope for token validation whose payload is left untyped as Any.
 */
package ag.sportradar.spott.mpp.api.pojo

class MPPValidateTokenResponse : MPPResponse<Any>()
