/*
 * Supplies LiveData texts for the My Events empty state and delete action. Each text is looked up
 * by key in the translations data, with a bundled string resource as fallback. Texts with two keys
 * follow the local login state: switchMap swaps to the logged-in key or the signed-out key
 * whenever that state changes.
 */
package com.rennotec.ui.mylist

import ag.sportradar.android.spott.fromHtml
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getString
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import ag.sportradar.spott.mpp.MPPSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.rennotec.R
import javax.inject.Inject

class MyEventsPageTranslations @Inject constructor(
    private val translationsManager: TranslationsManager,
    mppSettings: MPPSettings
) : MyEventsTranslations {

    private val userLoggedInState = mppSettings.localLoginState

    override val unavailableTitle = getDataWOptions(
        "app_events_empty" to R.string.events_unavailable_empty,
        "app_events_unauthorized" to R.string.events_unavailable_nouser
    )

    override val unavailableExpanded = getDataWOptions(
        "app_events_empty_descr" to R.string.events_unavailable_empty_exp,
        "app_events_unauthorized_descr" to R.string.events_unavailable_nouser_exp
    )

    override val unavailableAction = getDataWOptions(
        "app_events_browse" to R.string.events_unavailable_browse,
        "app_events_signin" to R.string.events_unavailable_signin
    )

    override val unavailableLink: LiveData<CharSequence> = getDataWOptions(
        "app_events_register" to R.string.events_unavailable_register
    ).map { it.fromHtml() }


    /**
     * This is a getter, so each read builds a new mapped LiveData.
     */
    override val unavailableIcon: LiveData<Int>
        get() = userLoggedInState.map {
            if (it) R.drawable.ic_events_browse else R.drawable.ic_sign_in
        }

    override val deleteTitle: LiveData<String>
        get() = getData("app_events_delete", R.string.myevents_action_delete)

    /**
     * The default key is used when the user is logged in or when no alternative is given, so a
     * single pair ignores the login state.
     */
    private fun getDataWOptions(
        defaultKV: Pair<String, Int>,
        alternativeKV: Pair<String, Int>? = null
    ) =
        userLoggedInState.switchMap { isLoggedIn ->
            if (isLoggedIn || alternativeKV == null)
                getData(defaultKV.first, defaultKV.second)
            else
                getData(alternativeKV.first, alternativeKV.second)
        }

    /**
     * Re-emits whenever the translations data changes. A missing key yields the string of
     * defaultResId.
     */
    private fun getData(key: String, defaultResId: Int) =
        translationsManager.translationsData.map {
            it.retrieve(
                key,
                translationsManager.getString(defaultResId)
            )
        }

}
