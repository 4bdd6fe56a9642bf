/*
 * Builds the sign-up form. Translated hints and labels are bound to the input fields, and the
 * email is pre-filled from the navigation arguments. Each text edit and checkbox change is pushed
 * into the shared view model, and the view model's validation errors are shown on the matching
 * fields. All observers use viewLifecycleOwner, so updates stop when the fragment's view is
 * destroyed.
 */
package com.rennotec.ui.auth.form

import ag.sportradar.android.spott.bindCheck
import ag.sportradar.android.spott.bindText
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.rennotec.databinding.ViewAuthSignupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SignUpFragment : Hilt_SignUpFragment() {

    /**
     * Arguments are read lazily from the fragment's arguments bundle on first access. navArgs
     * throws if that bundle is missing.
     */
    private val args by navArgs<SignUpFragmentArgs>()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewAuthSignupBinding
        = ViewAuthSignupBinding.inflate(inflater, container, false)

    override fun setupFields() {
        applyTranslations()
        setupDataBinding()
    }

    private fun applyTranslations() {
        with(translations) {
            firstNameHint.observe(viewLifecycleOwner, binding.tilAuthFname::setHint)
            lastNameHint.observe(viewLifecycleOwner, binding.tilAuthLname::setHint)
            emailHint.observe(viewLifecycleOwner, binding.tilAuthEmail::setHint)
            phoneHint.observe(viewLifecycleOwner, binding.tilAuthPhone::setHint)
            // The phone field gets both a hint and helper text from separate translations.
            phoneHelperHint.observe(viewLifecycleOwner, binding.tilAuthPhone::setHelperText)
            passHint.observe(viewLifecycleOwner, binding.tilAuthPass::setHint)
            termsAcceptance.observe(viewLifecycleOwner, binding.tvAuthTerms::setText)

            // The marketing translation labels cbAuthData, whose checked state feeds
            // dataSharingAccepted.
            marketingAcceptance.observe(viewLifecycleOwner, binding.cbAuthData::setText)
            newsletterAcceptance.observe(viewLifecycleOwner, binding.cbAuthNews::setText)
        }
    }

    private fun setupDataBinding() {
        binding.etAuthEmail.setText(args.email)

        // Each bound setter reference on the view model property acts as the callback that
        // receives the field's new value.
        binding.etAuthFname.bindText(viewModel::firstName::set)
        binding.etAuthLname.bindText(viewModel::lastName::set)
        binding.etAuthPhone.bindText(viewModel::phone::set)
        binding.etAuthEmail.bindText(viewModel::email::set)
        binding.etAuthPassword.bindText(viewModel::password::set)

        binding.cbAuthTerms.bindCheck(viewModel::termsAccepted::set)
        binding.cbAuthData.bindCheck(viewModel::dataSharingAccepted::set)
        binding.cbAuthNews.bindCheck(viewModel::newsletterAccepted::set)

        viewModel.firstNameError.observe(viewLifecycleOwner, binding.tilAuthFname::setError)
        viewModel.lastNameError.observe(viewLifecycleOwner, binding.tilAuthLname::setError)
        viewModel.emailError.observe(viewLifecycleOwner, binding.tilAuthEmail::setError)
        viewModel.passwordError.observe(viewLifecycleOwner, binding.tilAuthPass::setError)
        viewModel.phoneError.observe(viewLifecycleOwner, binding.tilAuthPhone::setError)
        // The terms error is set on a plain TextView rather than a TextInputLayout, so it appears
        // as that view's error indicator.
        viewModel.termsError.observe(viewLifecycleOwner, binding.tvAuthTerms::setError)

        // Without this, clickable link spans in the terms text would not respond to taps.
        binding.tvAuthTerms.movementMethod = LinkMovementMethod.getInstance()
    }
}
