/*
 * Builds the flat list of rows for the account screen from translations, remote config and the
 * current portal. createMyAccountSections joins four groups in a fixed order: account rows, help,
 * social and legal. Navigation items under the side menu's "more" block are collected once and
 * shared by the help and legal groups, and each group keeps only its own nav ids. Header and
 * account row titles go through getTranslation, which passes a bundled string as the default.
 */
package com.rennotec.ui.more

import ag.sportradar.android.spott.NativePageIds
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.io.Translatable
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import ag.sportradar.android.spott.settings.PortalSetting
import ag.sportradar.android.spott.title
import android.content.Context
import javax.inject.Inject

class LNMyAccountDataBinder @Inject constructor(
    private val context: Context,
    private val translationsManager: TranslationsManager,
    private val config: Config?,
    private val portalSetting: PortalSetting
) {
    fun createMyAccountSections(isLoggedIn: Boolean): List<MyAccountItem> = mutableListOf<MyAccountItem>().apply {
        addAll(createMyAccountItems(isLoggedIn))

        // Computed once here so help and legal filter the same list instead of reading the config
        // twice.
        val externalItems = createExternalItems()

        addAll(createHelpItems(externalItems))
        addAll(createSocialItems())
        addAll(createLegalItems(externalItems))
    }

    private fun createMyAccountItems(isLoggedIn: Boolean) = mutableListOf<MyAccountItem>().apply {
        add(MyAccountHeader(getTranslation(MyAccountSection.HEADER_ACCOUNT)))
        // Each entry pairs a section label with a page id, in linkedMapOf insertion order. The
        // external icon shows only when the page id is positive.
        mapMyAccountSections(isLoggedIn).forEach { (pageId, strId) ->
            add(MyAccountInternalItem(getTranslation(pageId), strId, strId > 0))
        }
    }

    // Nav ids of the help entries
    private fun createHelpItems(items: List<MyAccountExternalItem>) =
        prepareExternalItems(
            items,
            MyAccountSection.HEADER_HELP,
            1986,
            2126
        )

    /**
     * The header and rows are added together only when the config has a non-empty social list,
     * otherwise this group is empty. Rows are sorted by their displayed title.
     */
    private fun createSocialItems() = mutableListOf<MyAccountItem>().apply {
        config
            ?.data
            ?.social
            ?.takeIf { it.isNotEmpty() }
            ?.map { MyAccountSocialItem(it) }
            ?.sortedBy { it.social.title() }
            ?.let {
                add(MyAccountHeader(getTranslation(MyAccountSection.HEADER_SOCIAL)))
                addAll(it)
            }
    }

    // Nav ids of the legal entries
    private fun createLegalItems(items: List<MyAccountExternalItem>) =
        prepareExternalItems(
            items,
            MyAccountSection.HEADER_LEGAL,
            1988,
            1989
        )

    /**
     * The header is always added, even when no item matches. Items come out in ascending id order,
     * not navIds order: inputs 2126 then 1986 come out as 1986, 2126.
     */
    private fun prepareExternalItems(
        items: List<MyAccountExternalItem>,
        type: MyAccountSection,
        vararg navIds: Int
    ) = mutableListOf<MyAccountItem>().apply {
        add(MyAccountHeader(getTranslation(type)))
        items
            .filter { navIds.contains(it.navItem.id) }
            .sortedBy { it.navItem.id }
            .let { addAll(it) }
    }

    private fun createExternalItems(): List<MyAccountExternalItem> = mutableListOf<MyAccountExternalItem>().apply {
        val portalId = portalSetting.retrievePortalId()
        val navItems = config?.data?.navigationItems ?: emptyList()
        // Side navigation is keyed by the portal id as a string. A missing config, portal or
        // "more" block leaves ids empty, so no external items are produced.
        val navTopSide = config?.data?.navigationSide?.get(portalId.toString())
        // Picks the first block where any of its title values equals "more", ignoring case.
        val moreItem = navTopSide.orEmpty().firstOrNull{ it.block_title?.values?.any { it.equals("more", true) } == true }
        val ids = moreItem?.children?.map { it.nav_id } ?: emptyList()
        navItems
                .filter { ids.contains(it.id) }
                .filter { it.title?.get() != null}
                .takeIf { it.isNotEmpty() }
                ?.forEach { navItem -> add(MyAccountExternalItem(navItem)) }
    }

    /**
     * Looks up the remote translation by key and passes the enum's local string resource as the
     * default.
     */
    private fun getTranslation(type: Translatable) =
        translationsManager.retrieve(
            type.key,
            context.getString(type.defaultRes)
        )

    /**
     * linkedMapOf keeps insertion order, which becomes the row order. Signed-out users get sign up
     * and sign in instead of manage and sign out.
     */
    private companion object {
        // Values are the page ids of the internal entries
        fun mapMyAccountSections(isSignedIn: Boolean) =
            if (isSignedIn) linkedMapOf(
                MyAccountSection.MANAGE to NativePageIds.User,
                MyAccountSection.NOTIFICATIONS to NativePageIds.Notifications,
                MyAccountSection.REGION to NativePageIds.REGION,
                MyAccountSection.SIGNOUT to NativePageIds.LOGOUT
            ) else linkedMapOf(
                MyAccountSection.SIGNUP to NativePageIds.UserRegister,
                MyAccountSection.SIGNIN to NativePageIds.UserLogin,
                MyAccountSection.NOTIFICATIONS to NativePageIds.Notifications,
                MyAccountSection.REGION to NativePageIds.REGION
            )
    }
}
