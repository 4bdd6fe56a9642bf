/*
 * Builds the portal settings list from the optional config and tracks the chosen region and
 * language. providePortalSettings emits a region header, the region rows, a language header and
 * the language rows, setting both selections from the stored settings as it goes.
 * selectedPortalSettings reads those lateinit selections, so providePortalSettings must have run
 * with a non-null config first. selectPortalSettingSectionItem overwrites a selection when a row
 * is picked.
 */
package com.rennotec.ui.more.portal

import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.io.Translatable
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class PortalSettingsDataBinder @Inject constructor(
    private val context: Context,
    private val translationsManager: TranslationsManager,
    private val portalSetting: PortalSetting,
    private val languageSetting: LanguageSetting,
    private val config: Config?
) : PortalSettingsAdapterData {

    lateinit var selectedRegion: PortalItemRegion
    lateinit var selectedLanguage: PortalItemLanguage

    /**
     * Looks up the translation by the type's key, using the string resource as the default.
     */
    private fun getTranslation(type: Translatable): String =
        translationsManager.retrieve(type.key, context.getString(type.defaultRes))

    fun providePortalSettings(): List<PortalItem> {
        val result = mutableListOf<PortalItem>()
        result.add(PortalItemHeader(getTranslation(PortalSettingsType.REGION)))
        // With a null config no rows are added, so the list holds just the two headers.
        config?.let { config ->
            val regions = config.data.portals.map { PortalItemRegion(it.portal) }
            // Falls back to the first region when the stored one is not offered
            selectedRegion = regions.firstOrNull { it.name == portalSetting.retrievePortalName() }
                ?: regions[0]
            result.addAll(regions)
        }
        result.add(PortalItemHeader(getTranslation(PortalSettingsType.LANGUAGE)))
        config?.let { config ->
            val languages =
                config.data.languages.map { PortalItemLanguage(it.name, it.iso_code) }
            // Matching is on the iso value: if the stored language equals the second entry's iso,
            // that entry is selected; otherwise the first entry is selected.
            selectedLanguage =
                languages.firstOrNull { it.iso == languageSetting.language } ?: languages[0]
            result.addAll(languages)
        }

        return result
    }

    /**
     * Each read rebuilds the list and wraps it in a new LiveData, which also resets both
     * selections from the stored settings.
     */
    override val portalSettingSections: LiveData<List<PortalItem>>
        get() = MutableLiveData(providePortalSettings())

    override val selectedPortalSettings: List<PortalItem>
        get() {
            return listOf(selectedRegion, selectedLanguage)
        }

    /**
     * Header rows reach the else branch and throw IllegalArgumentException.
     */
    override fun selectPortalSettingSectionItem(item: PortalItem): PortalSettingsType = when (item) {
        is PortalItemRegion -> {
            selectedRegion = item
            PortalSettingsType.REGION
        }
        is PortalItemLanguage -> {
            selectedLanguage = item
            PortalSettingsType.LANGUAGE
        }
        else -> throw IllegalArgumentException()
    }

}
