/*
 * Supplies this app's own UI pieces to the spott library. It provides the module and More page
 * delegates, plus a `PageDelegate` that turns native page ids into pages.
 */
package com.rennotec.di

import ag.sportradar.android.spott.NativePageIds
import ag.sportradar.android.spott.ui.module.ModulesUIDelegate
import ag.sportradar.android.spott.ui.more.MorePageUi
import ag.sportradar.android.spott.util.FragmentPage
import ag.sportradar.android.spott.util.Page
import ag.sportradar.android.spott.util.PageDelegate
import ag.sportradar.android.spott.util.PageNotFound

import com.rennotec.ui.module.LNModulesUIDelegate
import com.rennotec.ui.more.LNMorePage
import com.rennotec.ui.mylist.MyEventsFragment

import dagger.Module
import dagger.Provides

@Module
object UIProviderModule {

    @Provides
    fun provideModulesUIDelegate(): ModulesUIDelegate {
        return LNModulesUIDelegate()
    }

    @Provides
    fun provideMorePageUi(): MorePageUi {
        return LNMorePage()
    }

    @Provides
    fun providePageDelegate(): PageDelegate {
        // An anonymous implementation is created each time the delegate is provided, because the
        // provider is unscoped.
        return object : PageDelegate {
            override fun resolvePage(id: Int): Page {
                return when (id) {
                    // Page id resolved to the My Events page
                    NativePageIds.MYEVENTS -> FragmentPage(MyEventsFragment.newInstance())
                    else -> PageNotFound
                }
            }
        }
    }
}
