/*
 * Builds a bottom-sheet dialog whose fixed layout holds a container that subclasses fill, and lets
 * fragments inside it send results or close it. Its tag is the class's simple name, so each
 * subclass gets a distinct tag.
 */
package com.rennotec.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rennotec.R

open class BaseBottomSheetDialog : BottomSheetDialogFragment(),
    FragmentToDialogCallback,
    BaseDialog {
    /**
     * Set only in onCreateView; onViewCreated reads it to find the container.
     */
    private lateinit var mainView: View
    /**
     * Ready only after onViewCreated; reading it earlier throws.
     */
    protected lateinit var container: ViewGroup

    /**
     * The first read caches the manager, so later reads return the same instance.
     */
    override val parentOfParentFragmentManager: FragmentManager by lazy { parentFragmentManager }

    /**
     * Final, so every subclass shows the same frame layout.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
            mainView = inflater.inflate(R.layout.dialog_bottomsheet, container, false)
            return mainView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.container = mainView.findViewById(R.id.fl_container)
    }

    override fun show(manager: FragmentManager): String {
        // Inside apply, this is the tag string, which show passes on and then returns.
        return javaClass.simpleName.apply {
            super.show(manager, this)
        }
    }

    override fun dismissFromFragment() {
        // Allowing state loss lets a fragment close the dialog after its host's state is saved
        // without an exception.
        dismissAllowingStateLoss()
    }

    override fun onFragmentResult(requestKey: String, data: Bundle) {
        // Publishes on this dialog's parent manager, where the fragment that showed it can listen.
        setFragmentResult(requestKey, data)
    }
}
