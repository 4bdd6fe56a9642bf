package ag.sportradar.android.spott.ui.user.register.field

import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.ui.user.register.RegisterActivity

/**
 * Told of each field the form shows and of every value the user enters.
 */
interface SignUpFieldValueChangedListener {
    fun onFieldValueChanged(providerRegisterField: UserProvider.RegisterField)
    fun registerRequiredFields(registerField: RegisterActivity.RegisterField)
}
