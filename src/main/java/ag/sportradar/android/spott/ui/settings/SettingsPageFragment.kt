/*
 * Builds a settings page with single-choice chip groups for language and portal, plus the app
 * version. Each group is shown only when the loaded app config enables it. One chip is created per
 * configured language or portal, checked when it matches the stored setting. Picking a language
 * stores it, shows a loading overlay, reloads translations with up to three retries and then
 * recreates the activity. Picking a portal stores it and recreates the activity at once. After any
 * check change, every chip in that group is re-synced from the stored setting, so the chips follow
 * what was saved.
 */
package ag.sportradar.android.spott.ui.settings

import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Language
import ag.sportradar.android.spott.api.model.Portal
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.settings.LanguageSettings
import ag.sportradar.android.spott.settings.PortalSettings
import ag.sportradar.android.spott.ui.base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingsPageFragment : BaseFragment() {
    companion object {
        fun newInstance(arguments: Bundle = bundleOf()): SettingsPageFragment {
            return SettingsPageFragment().apply { this.arguments = arguments }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view serves only as the parent for layout params; the settings layout is
        // returned without being attached to it.
        val rootView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup?
        return inflater.inflate(R.layout.settings_page, rootView, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These run here rather than in onCreateView because each finds children through
        // requireView, which throws while no view exists.
        bindLanguages()
        bindPortals()
        bindVersion()
    }

    private fun bindVersion() {
        val packageInfo = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        val versionCode = packageInfo.versionCode
        val versionName = packageInfo.versionName
        // versionName and the int versionCode fill the two placeholders of the version string.
        requireView().findViewById<TextView>(R.id.version).text = getString(R.string.version, versionName, versionCode)
    }

    private fun bindLanguages() {
        // The section is hidden unless the flag is exactly true, so a missing config, data or flag
        // also hides it.
        requireView().findViewById<LinearLayout>(R.id.languageSettings).visibility = if (getApp().config?.data?.settingsPage?.language == true) View.VISIBLE else View.GONE
        requireView().findViewById<ChipGroup>(R.id.languageChipGroup).setSingleSelection(true)
        getApp().config?.data?.languages?.forEach { language ->
            val selected = LanguageSettings.getLanguage(requireContext()).equals(language.iso_code, ignoreCase = true)
            requireView().findViewById<ViewGroup>(R.id.languageChipGroup).createChoiceChip(language.name, selected, language) { _, isChecked ->
                if (isChecked) {
                    LanguageSettings.setLanguage(requireContext(), language.iso_code)
                    requireView().findViewById<FrameLayout>(R.id.loadingScreen).visibility = View.VISIBLE
                    // The result handler takes success and error alike, so the overlay is hidden
                    // and the activity recreated even if all retries fail. The subscription is
                    // added to disposables.
                    disposables.add(TranslationManager.get(false)
                        .retry(3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { t1: TranslationsData?, t2: Throwable? ->
                            requireView().findViewById<FrameLayout>(R.id.loadingScreen).visibility = View.GONE
                            baseActivity.recreate()
                        })
                }
                // Resets every chip's checked state from the stored language, including on
                // uncheck.
                updateLanguages()
            }
        }
    }

    private fun bindPortals() {
        requireView().findViewById<LinearLayout>(R.id.portalSettings).visibility = if (getApp().config?.data?.settingsPage?.portal == true) View.VISIBLE else View.GONE
        requireView().findViewById<ChipGroup>(R.id.portalChipGroup).setSingleSelection(true)
        getApp().config?.data?.portals?.forEach { portal ->
            val selected = PortalSettings.getPortalId(requireContext()) == portal.id
            requireView().findViewById<ViewGroup>(R.id.portalChipGroup).createChoiceChip(portal.portal, selected, portal) { _, isChecked ->
                if (isChecked) {
                    PortalSettings.setPortal(requireContext(), portal)
                    baseActivity.recreate()
                }
                updatePortals()
            }
        }
    }

    private fun ViewGroup.forEach(action: (View) -> Unit) {
        for (i in 0 until childCount) {
            action(getChildAt(i))
        }
    }

    private fun updateLanguages() {
        requireView().findViewById<ViewGroup>(R.id.languageChipGroup).forEach {
            with(it as Chip) {
                // This relies on createChoiceChip storing the Language as the chip's tag; a child
                // of any other kind or tag would throw a ClassCastException here.
                val language = tag as Language
                isChecked = LanguageSettings.getLanguage(requireContext()).equals(language.iso_code, ignoreCase = true)
            }
        }
    }

    private fun updatePortals() {
        requireView().findViewById<ViewGroup>(R.id.portalChipGroup).forEach {
            with(it as Chip) {
                // The tag was set to the Portal when the chip was created.
                val portal = tag as Portal
                isChecked = PortalSettings.getPortalId(requireContext()) == portal.id
            }
        }
    }

    /**
     * Inflates a chip without attaching it, sets its tag, checked state and text, and only then
     * attaches the listener. Because the listener comes last, the initial isChecked does not fire
     * it. The finished chip is appended to this group.
     */
    private fun ViewGroup.createChoiceChip(text: String, isChecked: Boolean, tag: Any, checkedChangeListener: (buttonView: View, isChecked: Boolean) -> Unit) {
        (LayoutInflater
            .from(this@SettingsPageFragment.context)
            .inflate(R.layout.settings_choise_chip, this, false) as Chip)
            .apply {
                this.tag = tag
                this.isChecked = isChecked
                this.text = text
                setOnCheckedChangeListener { buttonView, isChecked -> checkedChangeListener.invoke(buttonView, isChecked) }
            }
            .also { addView(it) }
    }

}
