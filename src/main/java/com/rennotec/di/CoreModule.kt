/*
 * Binds the interactive web clients, the user data holder and its validator, and the two intents
 * the shared UI module uses to open sign-in and registration. Both intents target the same
 * AuthentificationActivity and differ only in their action string.
 */
package com.rennotec.di

import ag.sportradar.android.spott.di.UIProviderModule
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.spott.mpp.UserAuthDataHolder
import ag.sportradar.spott.mpp.UserDataHolder
import ag.sportradar.spott.mpp.UserDataHolderValidator
import ag.sportradar.spott.mpp.UserDataValidator

import android.content.Context
import android.content.Intent

import com.rennotec.ui.auth.AuthentificationActivity
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveChromeClient
import com.rennotec.ui.secondscreen.tabs.interactive.joinlive.InteractiveWebClient

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object CoreModule {

    @Provides
    fun provideInteractiveWebChromeClient() = InteractiveChromeClient()

    @Provides
    fun provideInteractiveWebViewClient() = InteractiveWebClient()

    /**
     * The upcasts make Dagger bind these providers to the UserDataHolder and UserDataValidator
     * interfaces instead of to the concrete classes.
     */
    @Provides
    fun provideAuthDataObject() = UserAuthDataHolder() as UserDataHolder

    @Provides
    fun provideAuthDataValidator(
        translationsManager: TranslationsManager
    ) = UserDataHolderValidator(translationsManager) as UserDataValidator

    /**
     * Unscoped, so each injection gets a new Intent built on the application context.
     */
    @UIProviderModule.Login
    @Provides
    fun provideLoginIntent(
        @ApplicationContext context: Context
    ) = Intent(context, AuthentificationActivity::class.java).apply {
        action = "SIGN_IN"
    }

    @UIProviderModule.Register
    @Provides
    fun provideRegisterIntent(
        @ApplicationContext context: Context
    ) = Intent(context, AuthentificationActivity::class.java).apply {
        action = "REGISTER"
    }
}
