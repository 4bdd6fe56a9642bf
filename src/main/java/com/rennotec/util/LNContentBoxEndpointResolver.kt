/*
 * Resolves every content box endpoint to the my-list screen: whatever the URL, it returns a new
 * MyListFragment or that fragment's class.
 */
package com.rennotec.util

import ag.sportradar.android.spott.ui.module.item.contentbox.ContentBoxEndpointResolver
import androidx.fragment.app.Fragment
import com.rennotec.ui.mylist.rail.MyListFragment

class LNContentBoxEndpointResolver : ContentBoxEndpointResolver() {

    override fun getFragmentForEndPoint(url: String): Fragment {
        return MyListFragment.createInstance()
    }

    override fun getFragmentClassForEndPoint(url: String) = MyListFragment::class

}
