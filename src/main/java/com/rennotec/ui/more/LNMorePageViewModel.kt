/*
 * Backs the account page: the first user-state change from the app triggers a refresh, which
 * checks again whether the user is logged in. That result drives both the section list built by
 * the data binder and the empty-list hint. Item taps, portal or language choices and list-item
 * clicks become either pushes onto app-wide subjects or one-off actions on a shared flow that the
 * screen collects. Sign-out sends its result back into the same user-state stream.
 */
package com.rennotec.ui.more

import ag.sportradar.android.spott.NativePageIds
import ag.sportradar.android.spott.api.model.Language
import ag.sportradar.android.spott.api.model.Portal
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.app
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.io.TranslationsManager.Companion.getString
import ag.sportradar.android.spott.io.TranslationsManager.Companion.retrieve
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting
import ag.sportradar.android.spott.toSuspended
import ag.sportradar.android.spott.ui.module.ModuleActionMixed
import ag.sportradar.android.spott.ui.module.ModulePageAction
import ag.sportradar.android.spott.ui.video.VideoClickDelegate
import ag.sportradar.spott.mpp.mylist.MyListProvider
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.rennotec.R
import com.rennotec.ui.base.viewmodel.BaseViewModel
import com.rennotec.ui.more.portal.PortalSettingsType
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

/**
 * MyListProvider members are delegated to the injected provider.
 */
class LNMorePageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val portalSetting: PortalSetting,
    private val languageSetting: LanguageSetting,
    private val translationsManager: TranslationsManager,
    private val dataBinder: LNMyAccountDataBinder,
    private val userProvider: UserProvider?,
    private val videoClickDelegate: VideoClickDelegate,
    myListProvider: MyListProvider,
) : BaseViewModel(), MyListProvider by myListProvider {
    /**
     * With no replay, an action emitted while nothing collects is dropped, so the screen must
     * already be collecting before actions fire.
     */
    private val _action = MutableSharedFlow<MyAccountAction>()

    /**
     * Completes after the first user-state value, so it feeds refreshState at most once.
     */
    private val userStateChanges = liveData {
        emit(context.app.userStateChange.awaitFirst())
    }

    /**
     * The timestamp itself is never read; each new value only forces userSignedIn to run its login
     * check again.
     */
    private val refreshState = MediatorLiveData<Long>().apply {
        addSource(userStateChanges) {
            refreshSections()
        }
    }

    /**
     * Looks up the key app_mylist_add in the current translations and passes the bundled string
     * resource as the second argument.
     */
    val myListTranslationTitle: LiveData<String> = translationsManager.translationsData.map {
        it.retrieve(
            "app_mylist_add",
            translationsManager.getString(R.string.content_add_mylist)
        )
    }

    val myListTranslationDescription: LiveData<String> = translationsManager.translationsData.map {
        it.retrieve(
            "app_mylist_empty",
            translationsManager.getString(R.string.mylist_empty)
        )
    }

    /**
     * Each refresh starts a new login-state query, and switchMap replaces the previous query as
     * the source.
     */
    private val userSignedIn = refreshState.switchMap {
        liveData {
            emit(userProvider!!.isLoggedIn().toSuspended())
        }
    }

    /**
     * Rebuilt whenever the login result changes, and nothing is emitted until the first login
     * check finishes.
     */
    val myAccountSections: LiveData<List<MyAccountItem>> = userSignedIn.asFlow()
        .map { dataBinder.createMyAccountSections(it) }
        .asLiveData()

    /**
     * True only when the list is empty and the user is signed in; a missing list value counts as
     * non-empty.
     */
    private val _showEmptyMyList = MediatorLiveData<Boolean>().apply {
        val list = myList
        addSource(list) { value = it.isEmpty() && userSignedIn.value == true }
        // A sign-in result re-evaluates the hint against the current list.
        addSource(userSignedIn) { value = list.value?.isEmpty() == true && it == true }
    }

    /**
     * Each read builds a new LiveData that combines both loading flows, so an observer should read
     * it once.
     */
    override val loadingState: LiveData<Boolean>
        get() = combine(listOf(_loadingState, myListLoadingState)) {
            combineLoading(it)
        }.asLiveData()

    val action: SharedFlow<MyAccountAction>
        get() = _action

    val showEmptyMyList: LiveData<Boolean>
        get() = _showEmptyMyList

    /**
     * If there is no user provider or sign-out yields null, the coroutine ends without pushing
     * anything; otherwise the new state goes into the app-wide user-state stream after awaiting on
     * the io scheduler.
     */
    private fun signOut() {
        viewModelScope.launch {
            context.app.userStateChange.onNext(
                userProvider?.signOut()?.subscribeOn(Schedulers.io())
                    ?.await() ?: return@launch
            )
        }
    }

    fun processPortalSettingResult(key: String, data: Bundle) {
        viewModelScope.launch {
            // Handles each Portal or Language extracted from the bundle in turn; any other type
            // falls through the when untouched.
            PortalSettingsType.extractDataForTypes(data).collect {
                when (it) {
                    is Portal -> {
                        // Waits 300 ms, saves the portal, then tells the screen that it changed.
                        delay(300)
                        portalSetting.savePortal(it)
                        _action.emit(MyAccountPortalChanged)
                    }
                    is Language -> {
                        delay(300)
                        languageSetting.setLanguage(it.iso_code)
                        // The change action waits in a child coroutine, so this collection moves
                        // on without blocking on the translations refresh.
                        translationsManager.refreshTranslations()
                        // Emits once, for the first non-empty translations data.
                        viewModelScope.launch {
                            translationsManager.translationsData.asFlow()
                                .first { !it.translations.isEmpty() }
                            _action.emit(MyAccountPortalChanged)
                        }
                    }
                }
            }
        }
    }

    /**
     * External and social items go to app-wide link subjects, internal items are routed by page
     * id, and any other item type is ignored.
     */
    fun processMyAccountItem(item: MyAccountItem) {
        when (item) {
            is MyAccountExternalItem -> {
                context.app.navigationLinks.onNext(item.navItem)
            }
            is MyAccountSocialItem -> {
                context.app.socialLinks.onNext(item.social)
            }
            is MyAccountInternalItem -> {
                // Special page ids: 2000000 opens the portal settings, -1 signs out
                when (item.pageId) {
                    NativePageIds.REGION -> {
                        viewModelScope.launch {
                            _action.emit(
                                MyAccountPortalSettings(
                                    item.title,
                                )
                            )
                        }
                    }
                    NativePageIds.LOGOUT -> signOut()
                    else -> {
                        // Any other page id is handed to the app's native-page navigation.
                        context.app.nativePageLinks.onNext(item.pageId)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Sets the LiveData value directly, so it must be called on the main thread; the new timestamp
     * triggers a fresh login check before refresh() runs.
     */
    fun refreshSections() {
        refreshState.value = System.currentTimeMillis()
        refresh()
    }

    /**
     * Only mixed actions that carry a Video react; the delegate's result is wrapped in an action
     * for the screen to run.
     */
    fun onMyListItemClick(action: ModulePageAction) {
        if (action is ModuleActionMixed<*> && action.item is Video) {
            viewModelScope.launch {
                val function = videoClickDelegate.onVideoClick(action.item as Video)
                _action.emit(MyListContentClick(function))
            }
        }
    }
}
