/*
 * Builds the MelmeTix companion from an injected token delegate and repository, neither of which
 * is bound in this module. It always passes false as the last constructor argument.
 */
package com.rennotec.di

import ag.sportradar.spott.engagement.MelmeTixCompanion
import ag.sportradar.spott.engagement.MelmeTixTokenDelegate
import ag.sportradar.spott.engagement.api.model.MelmeTixRepository

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object MelmeTixModule {

    /**
     * Unscoped, so each injection builds a new MelmeTixCompanion, always bound to the application
     * context.
     */
    @Provides
    fun provideMelmeTixCompanion(
        @ApplicationContext context: Context,
        accessTokenDelegate: MelmeTixTokenDelegate,
        melmeTixRepository: MelmeTixRepository
    ) = MelmeTixCompanion(context, accessTokenDelegate, melmeTixRepository, false)
}
