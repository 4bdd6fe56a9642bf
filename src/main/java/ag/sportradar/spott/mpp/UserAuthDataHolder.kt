/*
 * Holds the sign-up form fields as mutable properties, with Gson renaming several JSON keys. The
 * injectable no-argument constructor starts every field blank or false, isValid checks the fields,
 * and clearAll resets them.
 */
package ag.sportradar.spott.mpp

import com.google.gson.annotations.SerializedName

import javax.inject.Inject

data class UserAuthDataHolder(
    @SerializedName("firstname") override var firstName: String,
    @SerializedName("lastname") override var lastName: String,
    override var email: String,
    override var phone: String?,
    override var password: String,
    @SerializedName("termsOfUse") override var termsAccepted: Boolean,
    @SerializedName("sharingData") override var dataSharingAccepted: Boolean,
    @SerializedName("mailProcess") override var newsletterAccepted: Boolean
) : UserDataHolder {

    @Inject
    constructor() : this("", "", "", null, "", false, false, false)

    /**
     * Email and phone pass when the helper returns null, meaning no error. A null phone is
     * skipped. The newsletter and data-sharing flags are never checked.
     */
    override fun isValid(): Boolean =
        firstName.isNotEmpty() &&
                lastName.isNotEmpty() &&
                AuthentificationDataHelper.validateEmail(email) == null &&
                (phone == null || AuthentificationDataHelper.validatePhone(phone!!) == null) &&
                password.isNotEmpty() &&
                termsAccepted

    override fun clearAll() {
        firstName = ""
        lastName = ""
        // clearAll leaves phone as "" rather than null, so a later isValid passes it to
        // validatePhone instead of skipping it.
        phone = ""
        email = ""
        password = ""
        termsAccepted = false
        dataSharingAccepted = false
        newsletterAccepted = false
    }
}
