package ag.sportradar.android.spott.ui.user.register.field

import ag.sportradar.android.spott.R
import android.view.View
import android.widget.EditText

/**
 * Layout and binding of a text field of the register form; the app may give its own.
 */
open class RegisterFieldEditTextUi {

    open fun getLayoutId(): Int = R.layout.register_field_edittext

    open fun getEditText(itemView: View): EditText? = itemView.findViewById(R.id.editText)

    open fun bindExtraData(itemView: View, vm: SignUpViewModel.EditText) {
        getEditText(itemView)?.apply {
            hint = vm.hint
            inputType = vm.inputType.value
        }
    }
}
