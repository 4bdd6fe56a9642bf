/*
 * Provides an activity-bound billing helper and an events list adapter, and builds each one anew
 * for every injection.
 */
package com.rennotec.di

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.chauthai.swipereveallayout.ViewBinderHelper
import com.rennotec.ui.mylist.MyEventsListAdapter
import com.rennotec.util.BillingProvider

import dagger.Module
import dagger.Provides

@Module
object ActivityModule {

    /**
     * The injected Context must be an AppCompatActivity, otherwise this cast throws
     * ClassCastException.
     */
    @Provides
    fun provideBillingProvider(
        context: Context
    ) = BillingProvider(context as AppCompatActivity)

    @Provides
    fun provideMyEventsAdapter(
        context: Context
    ) = MyEventsListAdapter(
        context,
        ViewBinderHelper()
    )
}
