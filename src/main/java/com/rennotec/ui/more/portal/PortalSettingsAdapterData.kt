/*
 * Contract for supplying portal rows and current selections, and for recording a picked row.
 */
package com.rennotec.ui.more.portal

import androidx.lifecycle.LiveData

interface PortalSettingsAdapterData {
    val portalSettingSections: LiveData<List<PortalItem>>
    val selectedPortalSettings: List<PortalItem>
    fun selectPortalSettingSectionItem(item: PortalItem) : PortalSettingsType
}
