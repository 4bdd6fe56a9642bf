/*
 * Provides a full-screen dialog base with a toolbar and a content container. onCreate applies the
 * full-screen style, onCreateView inflates the frame, and onViewCreated wires it up. Setup turns
 * off window animations, resizes for the keyboard, closes on the toolbar's back button and binds
 * the toolbar title to the view model. onStart then stretches the window to full size. When the
 * dialog is dismissed, child fragments get a "dialog_dismiss" result, and content results go to
 * the parent manager.
 */
package com.rennotec.ui.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.rennotec.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class FullScreenBaseDialogFragment :
    Hilt_FullScreenBaseDialogFragment(),
    FragmentToDialogCallback,
    BaseDialog {

    protected lateinit var container: ViewGroup
    override val parentOfParentFragmentManager: FragmentManager by lazy { parentFragmentManager }
    /**
     * Open, so subclasses can supply a view model whose title the toolbar shows instead.
     */
    protected open val viewModel by viewModels<DialogViewModel>()

    /**
     * Uses the runtime class, so each subclass gets its own tag.
     */
    protected val showTAG: String = this::class.java.simpleName

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here and not
        // later.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_fullscreen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    private fun setupViews(mainView: View) {
        dialog?.window?.let { window ->
            window.attributes?.let {
                it.windowAnimations = R.style.AppTheme_NoAnimation
            }
            window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        }
        // The toolbar id comes from a different R class than the layouts.
        mainView.findViewById<Toolbar>(com.rennotec.android.R.id.toolbar).apply {
            setNavigationOnClickListener {
                dismiss()
            }
            // Tied to the view lifecycle, so the observer stops when the view is destroyed.
            viewModel.title.observe(viewLifecycleOwner) {
                this.title = it
            }
        }
        // Assigned before subclasses run their code after super.onViewCreated, which is when they
        // first use it.
        container = mainView.findViewById(R.id.container)
    }

    override fun show(manager: FragmentManager): String {
        super.show(manager, showTAG)
        return showTAG
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // An empty bundle on the child manager tells any child fragment listening for this key
        // that the dialog closed.
        childFragmentManager.setFragmentResult("dialog_dismiss", bundleOf())
    }

    override fun dismissFromFragment() {
        dismissAllowingStateLoss()
    }

    override fun onFragmentResult(requestKey: String, data: Bundle) {
        setFragmentResult(requestKey, data)
    }
}
