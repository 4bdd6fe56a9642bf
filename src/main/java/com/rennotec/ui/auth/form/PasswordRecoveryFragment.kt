/*
 * Password recovery screen with a single email field. It prefills the field from the navigation
 * argument, writes edits into the shared view model, and shows the translated hint and the view
 * model's email error.
 */
package com.rennotec.ui.auth.form

import ag.sportradar.android.spott.bindText
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.rennotec.databinding.ViewAuthPasswordRecoveryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordRecoveryFragment : Hilt_PasswordRecoveryFragment() {

    private val args by navArgs<PasswordRecoveryFragmentArgs>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewAuthPasswordRecoveryBinding {
        return ViewAuthPasswordRecoveryBinding.inflate(inflater, container, false)
    }

    override fun setupFields() {
        val tilAuthEmail = binding.tilAuthEmail
        translations.emailHint.observe(viewLifecycleOwner) { tilAuthEmail.hint = it }
        // args.email can be null; TextView.setText treats null as empty text.
        binding.etAuthEmail.setText(args.email)
        binding.etAuthEmail.bindText { viewModel.email = it }
        // A null error clears the message shown by the text input layout.
        viewModel.emailError.observe(viewLifecycleOwner) { tilAuthEmail.error = it }
    }
}
