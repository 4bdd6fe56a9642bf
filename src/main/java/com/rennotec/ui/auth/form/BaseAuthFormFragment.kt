/*
 * Base class for authentication form screens: it injects the translations and the activity-scoped
 * view model, then asks the subclass to set up its fields once the view exists.
 */
package com.rennotec.ui.auth.form

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.rennotec.ui.auth.AuthentificationViewModel
import com.rennotec.ui.base.binding.BaseViewBindingFragment
import javax.inject.Inject

abstract class BaseAuthFormFragment<T : ViewBinding> : BaseViewBindingFragment<T>() {

    @Inject lateinit var translations: AuthentificationFormTranslations

    /**
     * activityViewModels returns one instance per activity, so values written by one form fragment
     * are visible to the others in that activity.
     */
    protected val viewModel: AuthentificationViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, while viewLifecycleOwner is valid for the observers that setupFields
        // registers.
        setupFields()
    }

    protected abstract fun setupFields()
}
