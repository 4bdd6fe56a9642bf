/*
 * The contract for form validation, with one error-message stream per field. Both validate
 * functions are member extensions, callable only where an implementor is in scope.
 */
package ag.sportradar.spott.mpp

import ag.sportradar.spott.mpp.api.error.MPPError

import androidx.lifecycle.LiveData

interface UserDataValidator {
    val firstNameError: LiveData<String>
    val lastNameError: LiveData<String>
    val emailError: LiveData<String>
    val passwordError: LiveData<String>
    val phoneError: LiveData<String>
    val termsError: LiveData<String>

    /**
     * With the default COMPLETE state, this runs the checks for that stage.
     */
    fun UserDataHolder.validate(state: AuthentificationDataHelper.UserAuthStates = AuthentificationDataHelper.UserAuthStates.COMPLETE): Boolean

    fun MPPError.validate()

    fun clearErrors()
}
