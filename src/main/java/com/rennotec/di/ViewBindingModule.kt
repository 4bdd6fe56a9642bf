/*
 * Inflates the view bindings for this app's Activities from the layout inflater of the injected
 * `Context`. Each provider casts that `Context` to `Activity`, so it only works in a graph where
 * the plain `Context` binding is an Activity. Otherwise the cast throws `ClassCastException`. The
 * single-argument `inflate` creates the view hierarchy without a parent, so whoever receives the
 * binding has to attach `binding.root` itself. The providers are unscoped, so each request
 * inflates a fresh, separate hierarchy.
 */
package com.rennotec.di

import android.app.Activity
import android.content.Context

import com.rennotec.databinding.ActivityAuthBinding
import com.rennotec.databinding.ActivityEngagementBinding
import com.rennotec.databinding.ActivityInteractiveCameraBinding
import com.rennotec.databinding.ActivityInteractiveJoinliveBinding
import com.rennotec.databinding.ActivityInteractivePrerecordBinding
import com.rennotec.databinding.ActivityInteractiveSendVideoBinding
import com.rennotec.databinding.ActivityOnboardingExploreBinding
import com.rennotec.databinding.ActivityPreAccessBinding

import dagger.Module
import dagger.Provides

@Module
object ViewBindingModule {

    @Provides
    fun providePreAccessPageActivityViewBinding(
        context: Context
    ): ActivityPreAccessBinding {
        // The `Context` parameter has no qualifier, so it is whatever unqualified `Context` the
        // component binds. The application context would make this cast fail.
        return ActivityPreAccessBinding.inflate((context as Activity).layoutInflater)
    }

    @Provides
    fun provideSecondScreenActivityViewBinding(
        context: Context
    ): ActivityEngagementBinding {
        // The binding is named after the engagement layout, although the provider is named for the
        // second screen.
        return ActivityEngagementBinding.inflate((context as Activity).layoutInflater)
    }

    @Provides
    fun provideInteractivePreRecordActivityViewBinding(
        context: Context
    ): ActivityInteractivePrerecordBinding {
        return ActivityInteractivePrerecordBinding.inflate((context as Activity).layoutInflater)
    }

    @Provides
    fun provideInteractiveVideoCameraActivityViewBinding(
        context: Context
    ): ActivityInteractiveCameraBinding {
        return ActivityInteractiveCameraBinding.inflate((context as Activity).layoutInflater)
    }

    @Provides
    fun provideInteractiveSendVideoActivityViewBinding(
        context: Context
    ): ActivityInteractiveSendVideoBinding {
        // Like its siblings, this depends on the Activity cast; without an Activity context it
        // fails at injection time.
        return ActivityInteractiveSendVideoBinding.inflate((context as Activity).layoutInflater)
    }

    @Provides
    fun provideInteractiveJoinLiveActivityViewBinding(
        context: Context
    ): ActivityInteractiveJoinliveBinding {
        return ActivityInteractiveJoinliveBinding.inflate((context as Activity).layoutInflater)
    }

    @Provides
    fun provideInteractiveOnBoardingExploreActivityViewBinding(
        context: Context
    ): ActivityOnboardingExploreBinding {
        return ActivityOnboardingExploreBinding.inflate((context as Activity).layoutInflater)
    }

    @Provides
    fun provideAuthActivityViewBinding(
        context: Context
    ): ActivityAuthBinding {
        // This is the auth screen's binding. It follows the same cast and parentless inflation as
        // the rest.
        return ActivityAuthBinding.inflate((context as Activity).layoutInflater)
    }
}
