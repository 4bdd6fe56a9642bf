/*
 * Category quick filter bottom sheet that hosts the category list as a child fragment. It passes
 * its own arguments through unchanged, so the fragment receives the preselected category.
 */
package com.rennotec.ui.filter.quickfilter.category

import ag.sportradar.android.spott.api.model.Category

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.rennotec.ui.filter.FilterType
import com.rennotec.ui.filter.quickfilter.QuickFilterDialog

class QuickFilterCategoryDialog : QuickFilterDialog(FilterType.CATEGORY) {

    companion object {
        fun newInstance(selectedCategory: Category? = null): QuickFilterCategoryDialog =
            QuickFilterCategoryDialog().apply {
                // The key is written even when no category is given, holding null.
                arguments = bundleOf("selected_category_" to selectedCategory)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction().run {
            val fragment = QuickFilterCategoryFragment.newInstance(arguments).apply {
                // Links the child back to this dialog before the transaction commits.
                fragmentToDialogCallback = this@QuickFilterCategoryDialog
            }
            replace(container.id, fragment)
            commit()
        }
    }
}
