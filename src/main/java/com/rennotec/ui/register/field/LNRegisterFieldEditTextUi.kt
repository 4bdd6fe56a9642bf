/*
 * Customizes the register form's text-field row. It gives the base class this row's layout and the
 * way to find its edit text. After the base binding, it moves the field's hint into a separate
 * title view.
 */
package com.rennotec.ui.register.field

import ag.sportradar.android.spott.ui.user.register.field.RegisterFieldEditTextUi
import ag.sportradar.android.spott.ui.user.register.field.SignUpViewModel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.rennotec.R

class LNRegisterFieldEditTextUi: RegisterFieldEditTextUi() {
    override fun getLayoutId(): Int = R.layout.ln_register_field_edittext
    /**
     * Returns null if the layout has no editText; the safe call below allows for that.
     */
    override fun getEditText(itemView: View): EditText? = itemView.findViewById(R.id.editText)
    override fun bindExtraData(itemView: View, vm: SignUpViewModel.EditText) {
        // The base binding runs first, so the hint and title changes below are the last ones
        // applied to this row.
        super.bindExtraData(itemView, vm)
        // The hint is shown in the separate title view instead of inside the field
        getEditText(itemView)?.hint = ""
        itemView.findViewById<TextView>(R.id.title).text = vm.hint
    }
}
