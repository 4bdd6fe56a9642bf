/*
 * End-to-end Robolectric test of deleting from My events. A server-side account holds two list
 * entries, LNMyListProvider loads them through an account API client built with the authorization
 * interceptor, and MyEventsListAdapter shows them in a RecyclerView. Clicking a row's delete view
 * calls the listener, which asks the provider to remove the video. The provider's myList LiveData
 * then updates both the adapter and the local shown copy. Loading and removal finish
 * asynchronously, so the test waits on shown after each step.
 */
package com.rennotec.ui.mylist

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.api.parser.GsonParser
import ag.sportradar.android.spott.testing.layOut
import ag.sportradar.android.spott.testing.startPicasso
import ag.sportradar.android.spott.testing.waitUntil
import ag.sportradar.spott.mpp.MPPSettings
import ag.sportradar.spott.mpp.di.NetworkModule
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.rennotec.R
import com.rennotec.ui.translations
import com.rennotec.util.LNMyListProvider
import org.robolectric.annotation.Config
import ag.sportradar.android.spott.ui.player.PlayerTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ag.sportradar.android.spott.testing.ServerTest

@RunWith(RobolectricTestRunner::class)
@Config(application = PlayerTestApp::class)
class MyEventsDeletionTest : ServerTest() {

    @Test
    fun deletingARowRemovesItsEventFromTheAccountsListAndTheListFollowsToEmpty() {
        val state = server.state
        val account = state.createAccount("fan@example.org", "Fan", "One", null, "secret1")
        // Events 101 and 107 go on the account's list, keyed by event id, each with a fresh entry
        // from the server state.
        listOf(101, 107).forEach { account.myList[it] = state.nextEntry() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        startPicasso(activity.application)
        // The account's session token is stored in the settings that the authorization interceptor
        // is built from.
        val settings = MPPSettings(activity).apply { sessionToken = state.openSession(account) }

        // My events as the app joins them: the account's list provider, the list adapter, delete to remove.
        val client = NetworkModule.provideHttpClient(
            NetworkModule.provideHttpLogging(), NetworkModule.provideAuthorizationInterceptor(settings), NetworkModule.provideErrorInterceptor()
        )
        val provider = LNMyListProvider(
            NetworkModule.provideApiRepository(NetworkModule.provideApiServiceCor(
                NetworkModule.provideRetrofit(client, MPPSettings.accountBaseUrl(""), GsonParser.create())
            )),
            translations(activity)
        )
        val adapter = MyEventsListAdapter(activity, ViewBinderHelper())
        adapter.itemClickListener = object : MyEventsListAdapter.MyEventItemListener {
            override fun onItemRemove(item: Video) = provider.removeFromMyList(item)
            override fun onItemClick(item: Video) = Unit
        }
        var shown = emptyList<Video>()
        // This observer is the only link between the provider and the adapter. It also records the
        // list so that waitUntil can check it.
        provider.myList.observeForever { shown = it; adapter.items = it }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        fun deleteFirstRow() {
            // Laying out the list first makes sure child views exist, so getChildAt(0) is the
            // current first row.
            layOut(list)
            // performClick fires the delete view's listener directly, without swiping the row
            // open.
            list.getChildAt(0).findViewById<View>(R.id.incl_delete).performClick()
        }

        waitUntil { shown.size == 2 }
        deleteFirstRow()
        waitUntil { shown.size == 1 }
        // The removal reached the server: only 107 is left on the account, and the list shown
        // matches it.
        assertEquals(listOf(107), account.myList.keys.toList())
        assertEquals(listOf(107), shown.map { it.id })

        deleteFirstRow()
        waitUntil { shown.isEmpty() }
        assertEquals(emptyList<Int>(), account.myList.keys.toList())
        // itemCount 0 confirms that the adapter received the empty list, not just the observer.
        assertEquals(0, adapter.itemCount)
    }
}
