/*
 * Gives fragments a view binding that exists only between onCreateView and onDestroyView. Errors
 * are reported as a short Snackbar on the binding's root.
 */
package com.rennotec.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar
import com.rennotec.ui.base.BaseStatelessFragment

abstract class BaseViewBindingFragment<T : ViewBinding> : BaseStatelessFragment() {

    private var _binding: T? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so use it
     * only while the view exists.
     */
    protected val binding: T
        get() = _binding!!

    override fun handleError(error: Throwable) {
        // An error with a null or empty message shows nothing.
        val message = error.localizedMessage?.takeIf { it.isNotEmpty() } ?: return
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = onCreateBinding(inflater, container)
        return binding.root
    }

    abstract fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment keeps no reference to the destroyed
        // views.
        _binding = null
        super.onDestroyView()
    }
}
