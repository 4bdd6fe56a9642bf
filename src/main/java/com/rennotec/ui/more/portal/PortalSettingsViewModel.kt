/*
 * Serves the portal setting sections and the current selections by handing off to the data binder,
 * and builds the result saved under KEY_PORTAL_CHANGED. That result attaches the config entry that
 * matches the selected region or language.
 */
package com.rennotec.ui.more.portal

import ag.sportradar.android.spott.api.model.Config
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.rennotec.ui.base.section.BaseSectionViewModel
import javax.inject.Inject

class PortalSettingsViewModel @Inject constructor(
    private val dataBinder: PortalSettingsDataBinder,
    private val config: Config?
) : BaseSectionViewModel<PortalSettingsType>(), PortalSettingsAdapterData {

    override val portalSettingSections: LiveData<List<PortalItem>>
        get() = dataBinder.portalSettingSections

    override val selectedPortalSettings: List<PortalItem>
        get() = dataBinder.selectedPortalSettings

    override fun selectPortalSettingSectionItem(item: PortalItem): PortalSettingsType = dataBinder.selectPortalSettingSectionItem(item)

    /**
     * The lambda passed to createBundleForType supplies the Parcelable for the given type. It is
     * null when the config, its data or the list is null, or when no entry matches.
     */
    override fun provideSaveData(key: PortalSettingsType): Pair<String, Bundle> {
        return Pair(KEY_PORTAL_CHANGED, PortalSettingsType.createBundleForType(key) { portalSettingsType ->
            val bundle:Parcelable? = when (portalSettingsType) {
                // The selected region's name is compared with each portal's portal field, and the
                // first match is used.
                PortalSettingsType.REGION -> config?.data?.portals?.find { dataBinder.selectedRegion.name == it.portal }
                // Languages are matched on their name field instead.
                PortalSettingsType.LANGUAGE -> config?.data?.languages?.find { dataBinder.selectedLanguage.name == it.name }
            }
            bundle
        }
        )
    }

    companion object {
        const val KEY_PORTAL_CHANGED = "key_portal_settings_changed"
    }
}
