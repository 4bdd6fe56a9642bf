/*
 * Binds the sign-in form's views to a view model. Hint texts and field errors flow in through
 * observed live data, typed email and password flow out into the view model's properties, and the
 * forgot-password link asks the view model for recovery.
 */
package com.rennotec.ui.auth.form

import ag.sportradar.android.spott.bindText
import android.view.LayoutInflater
import android.view.ViewGroup
import com.rennotec.databinding.ViewAuthSigninBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SignInFragment : Hilt_SignInFragment<ViewAuthSigninBinding>() {

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewAuthSigninBinding {
        // attachToRoot is false, so the container attaches the inflated view itself.
        return ViewAuthSigninBinding.inflate(inflater, container, false)
    }

    override fun setupFields() {
        // Each loading-state emission rewrites both inputs from the view model, so the fields show
        // the email and password it currently holds.
        viewModel.loadingState.observe(viewLifecycleOwner) { bindData() }

        translations.emailHint.observe(viewLifecycleOwner, binding.tilAuthEmail::setHint)
        translations.passHint.observe(viewLifecycleOwner, binding.tilAuthPass::setHint)
        translations.passForgotHint.observe(viewLifecycleOwner, binding.tvAuthPasswordForgot::setText)

        binding.etAuthEmail.bindText(viewModel::email::set)
        binding.etAuthPassword.bindText(viewModel::password::set)
        binding.tvAuthPasswordForgot.setOnClickListener { viewModel.requestRecovery() }

        viewModel.emailError.observe(viewLifecycleOwner, binding.tilAuthEmail::setError)
        viewModel.passwordError.observe(viewLifecycleOwner, binding.tilAuthPass::setError)
    }

    private fun bindData() = with(binding) {
        etAuthEmail.setText(viewModel.email)
        etAuthPassword.setText(viewModel.password)
    }
}
