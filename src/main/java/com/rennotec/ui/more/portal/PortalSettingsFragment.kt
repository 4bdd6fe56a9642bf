/*
 * Section screen for portal settings, backed by a view-model that lists its rows and selections.
 * Picking a row records it, then requests a save for the returned type and then a dismissal, in
 * that order.
 */
package com.rennotec.ui.more.portal

import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData

import com.rennotec.ui.base.section.BaseSectionsItem

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PortalSettingsFragment @Inject constructor(

) : Hilt_PortalSettingsFragment() {

    /**
     * JVM-named bridge that casts a generic section item to PortalItem; any other item fails the
     * cast.
     */
    @JvmName("onSectionsItemSelected")
    fun onItemSelected(item: BaseSectionsItem) {
        onItemSelected(item = item as PortalItem)
    }

    override val sectionViewModel: PortalSettingsViewModel by viewModels()

    override val sectionItems: LiveData<List<PortalItem>>
        get() = sectionViewModel.portalSettingSections

    override val selectedItems: Array<PortalItem>
        get() = sectionViewModel.selectedPortalSettings.toTypedArray()

    override fun onItemSelected(item: PortalItem) {
        val type = sectionViewModel.selectPortalSettingSectionItem(item)
        sectionViewModel.requireSave(type)
        sectionViewModel.requireDismiss()
    }

}
