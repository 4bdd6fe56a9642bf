/*
 * Shows a filter dialog that takes its title from translations and hosts ExtendedFilterFragment as
 * its content. newInstance puts the section name and any preselected payment, category, date type,
 * calendar and language into the arguments bundle. The view model reads the section name back
 * through SavedStateHandle, and onViewCreated hands the same bundle to the child fragment. The
 * child reports back through this dialog as its FilterResulter, and show returns the request key
 * of FilterType.ALL.
 */
package com.rennotec.ui.filter.extended

import ag.sportradar.android.spott.api.model.Category
import ag.sportradar.android.spott.api.model.ClientMetadata
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import com.rennotec.R
import com.rennotec.ui.base.dialog.DialogViewModel
import com.rennotec.ui.filter.FilterDateType
import com.rennotec.ui.filter.FilterPaymentType
import com.rennotec.ui.filter.FilterResulter
import com.rennotec.ui.filter.FilterType
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class ExtendedFilterDialog : Hilt_ExtendedFilterDialog(), FilterResulter {

    /**
     * Fixes the dialog to the ALL filter type, so show always returns that type's request key.
     */
    override val type: FilterType = FilterType.ALL
    override val viewModel: DialogViewModel by viewModels<FilterExtendedDialogViewModel>()

    class FilterExtendedDialogViewModel @Inject constructor(
        application: Application,
        private val translationsManager: TranslationsManager,
        savedStateHandle: SavedStateHandle
    ) : DialogViewModel(application) {

        // This is null when newInstance was given an empty section name, which switches the title
        // to the schedule variant.
        private val sectionName =
            savedStateHandle.get<String>(KEY_PARENT_NAME)

        override val title: LiveData<String> get() = translationsManager.translationsData.map {
            val categoryTitle = getApplication<Application>().getString(R.string.schedule_filter)
            val fallbackTitle = getApplication<Application>().getString(R.string.filter_title)
            val retrievedTitle = it.retrieve(
                "app_filter_title",
                fallbackTitle
            )
            // With a section name the title gets a prefix, e.g. section Football and retrieved
            // title Filter give "Football Filter". Inside run, it again means the translations
            // data, because the let parameter is out of scope there.
            sectionName?.let {
                "$it $retrievedTitle"
            } ?: run {
                it.retrieve(
                    "mobile_app_app_filter_title_schedule",
                    fallbackTitle
                )
            }
        }
    }

    companion object {

        /**
         * Read from SavedStateHandle. The bundle built in newInstance stores the section name here.
         */
        private const val KEY_PARENT_NAME = "parent_screen_name"

        /**
         * Construct a new instance of [ExtendedFilterDialog]
         */
        fun newInstance(
            sectionName: String,
            payment: FilterPaymentType? = null,
            category: Category? = null,
            dateType: FilterDateType? = null,
            calendar: Calendar? = null,
            language: ClientMetadata? = null
        ) = ExtendedFilterDialog().apply {
            arguments = bundleOf(
                KEY_PARENT_NAME to sectionName.ifEmpty { null },
                "selected_payment_" to payment,
                "selected_category_" to category,
                "selected_date_type" to dateType,
                "selected_date_cal" to calendar,
                "selected_language_" to language
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the dialog's own arguments unchanged, so the fragment sees the same preselected
        // values. This dialog is registered as the callback before the transaction commits.
        childFragmentManager.beginTransaction()
            .replace(container.id, ExtendedFilterFragment.newInstance(arguments).apply {
                fragmentToDialogCallback = this@ExtendedFilterDialog
            }).commit()
    }

    override fun show(manager: FragmentManager): String {
        super.show(manager)
        return type.requestKey
    }
}
