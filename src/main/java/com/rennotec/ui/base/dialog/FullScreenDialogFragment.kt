/*
 * Shows an injected fragment of type T inside the full-screen dialog's container. The toolbar
 * title comes from the fragment arguments through the view model's SavedStateHandle. If the hosted
 * fragment is a BaseFragmentInDialog, it gets this dialog as its callback, so it can send results
 * or close the dialog.
 */
package com.rennotec.ui.base.dialog

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.rennotec.ui.base.BaseFragmentInDialog
import javax.inject.Inject
import androidx.fragment.app.Fragment

abstract class FullScreenDialogFragment <T: Fragment>: FullScreenBaseDialogFragment() {

    companion object {

        /**
         * The same key is used to build the bundle and to read it in the view model.
         */
        private const val KEY_TITLE = "title_"

        /**
         * For example, prepareMainBundle("Edit") gives a bundle mapping "title_" to "Edit".
         */
        fun prepareMainBundle(title: String) =
            bundleOf(
                KEY_TITLE to title
            )
    }

    @Inject
    lateinit var fragment: T
    /**
     * The narrower type makes the base class's toolbar observer read the saved-state title.
     */
    override val viewModel by viewModels<FullScreenDialogFragmentViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super, so the container is already set; replace also removes any
        // fragment already in it.
        childFragmentManager.beginTransaction().apply {
            replace(container.id, prepareFragment())
        }.commit()
    }

    protected fun prepareFragment(fragment: T = this.fragment): T =
         fragment.apply {
            // Here fragment is the parameter, so a caller-supplied instance is the one that gets
            // wired.
            if (fragment is BaseFragmentInDialog) {
                fragment.fragmentToDialogCallback = this@FullScreenDialogFragment
            }
        }

    class FullScreenDialogFragmentViewModel @Inject constructor(
        application: Application,
        private val savedStateHandle: SavedStateHandle
    ) : DialogViewModel(application) {

        /**
         * Returns LiveData tied to the handle under KEY_TITLE, which is filled from the fragment
         * arguments.
         */
        override val title: LiveData<String>
            get() = savedStateHandle.getLiveData(KEY_TITLE)
    }

}
