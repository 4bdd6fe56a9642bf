/*
 * Holds the main activity's current navigation selection as LiveData fed by two injected subjects.
 * Content page ids are wrapped in NavItems and re-emitted on the nav item subject, and NAV_HOME is
 * replaced by homeNavigationItem. Each item seen through navLink has its id saved in the
 * SavedStateHandle. On creation, any saved id is replayed as a content page link, so a restored
 * selection always comes back as a content page.
 */
package ag.sportradar.android.spott.ui.activity

import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.Target
import ag.sportradar.android.spott.api.model.TargetType
import ag.sportradar.android.spott.io.TranslationsManager
import ag.sportradar.android.spott.ui.base.BaseViewModel
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MainActivityViewModel @Inject constructor(
    @ApplicationContext application: Context,
    private val translationsManager: TranslationsManager,
    navItemLinks: PublishSubject<NavItem>,
    contentPageLinks: PublishSubject<Int>,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(application as Application) {

    /**
     * Must be assigned before NAV_HOME is emitted, because the subscription in init reads it and
     * an unassigned lateinit throws.
     */
    lateinit var homeNavigationItem: NavItem

    private val _navLink = MutableLiveData<NavItem>()
    /**
     * The map runs only while navLink has an active observer, so ids are saved only for items that
     * are actually observed.
     */
    val navLink: LiveData<NavItem> = _navLink.map {
        it.apply { savedStateHandle.set(STATE_SELECTED_NAVIGATION_ITEM, id) }
    }

    val myAccountTitle: String
        get() = with(TranslationsManager) { translationsManager.retrieve("app_menu_my_account") }

    /**
     * Compares by equality against the assigned home item and is false until that item is set.
     */
    val isOnHome
        get() = ::homeNavigationItem.isInitialized && _navLink.value == homeNavigationItem

    init {
        disposables.addAll(
            navItemLinks.subscribe {
                _navLink.value = if (it == NavItem.NAV_HOME) homeNavigationItem else it
            },
            contentPageLinks.subscribe {
                navItemLinks.onNext(
                    NavItem(id = it, target = Target(TargetType.ContentPage, page_id = it))
                )
            }
        )
        // This runs after both subscriptions exist because the subjects do not replay, so an
        // earlier emission would be lost.
        savedStateHandle.get<Int>(STATE_SELECTED_NAVIGATION_ITEM)
            ?.let { contentPageLinks.onNext(it) }
    }

    /**
     * Does nothing until homeNavigationItem has been assigned.
     */
    fun goHome() {
        if (::homeNavigationItem.isInitialized) {
            _navLink.value = homeNavigationItem
        }
    }
}

private const val STATE_SELECTED_NAVIGATION_ITEM = "SelectedNavigationItem"
