/*
 * Holds a user account's references, email, name, status and an optional API token.
 */
package ag.sportradar.spott.mpp.api.pojo

data class MPPUser(val accountReference: String, val clientUserId: String, val email: String,
                   val firstName: String, val lastName: String, val status: String, val apiToken: String?)
