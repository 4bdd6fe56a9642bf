/*
 * The mutable sign-up fields, plus a validity check and a reset, implemented by
 * UserAuthDataHolder.
 */
package ag.sportradar.spott.mpp

interface UserDataHolder {
    var email: String
    var firstName: String
    var lastName: String
    var phone: String?
    var password: String
    var termsAccepted: Boolean

    var newsletterAccepted: Boolean

    var dataSharingAccepted: Boolean

    fun isValid(): Boolean

    fun clearAll()
}
