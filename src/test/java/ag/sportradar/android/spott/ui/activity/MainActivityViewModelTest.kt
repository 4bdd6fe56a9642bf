/*
 * Checks how MainActivityViewModel turns two link streams into the shown navigation item and how
 * it restores that item from saved state. The test pushes values into the nav-item and page-id
 * subjects that the view model is built with, then reads the result through navLink.await and
 * isOnHome. A second view model, built from a handle holding only the saved id, stands for a
 * recreated process. The class starts its own replacement server per test instance rather than
 * extending ServerTest.
 */
package ag.sportradar.android.spott.ui.activity

import ag.sportradar.android.spott.api.model.NavItem
import ag.sportradar.android.spott.api.model.Target
import ag.sportradar.android.spott.api.model.TargetType
import ag.sportradar.android.spott.io.TranslationsManager
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.rennotec.ui.await
import com.rennotec.ui.contentRepository
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import server.ReplacementServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityViewModelTest {

    private val server = ReplacementServer.start().apply { pointClientsHere() }
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = server.stop()
    /**
     * A PublishSubject delivers only to observers already subscribed, so each test builds its view
     * model before calling onNext.
     */
    private val navLinks = PublishSubject.create<NavItem>()
    private val pageLinks = PublishSubject.create<Int>()

    private fun viewModel(state: SavedStateHandle) =
        MainActivityViewModel(context, TranslationsManager(context, contentRepository(context)), navLinks, pageLinks, state)

    @Test
    fun linksBecomeTheShownItemHomeStandsForTheHomeItemAndTheShownPageIsRestored() {
        val state = SavedStateHandle()
        val viewModel = viewModel(state)
        val home = NavItem(1, target = Target(TargetType.ContentPage, 1))
        // Set before NAV_HOME is pushed, so the home link has an item to stand for.
        viewModel.homeNavigationItem = home

        navLinks.onNext(NavItem.NAV_HOME)
        assertEquals(home, viewModel.navLink.await())
        assertTrue(viewModel.isOnHome)

        // A content page link (a teaser's page) is shown as a content page target of that id.
        pageLinks.onNext(7)
        // The predicate makes await pass over an earlier value such as the home item and wait for
        // the item with id 7.
        assertEquals(NavItem(7, target = Target(TargetType.ContentPage, 7)), viewModel.navLink.await { it.id == 7 })
        assertFalse(viewModel.isOnHome)

        // After the process is recreated, the shown item's id comes back as a content page.
        val restored = viewModel(SavedStateHandle(mapOf("SelectedNavigationItem" to state.get<Int>("SelectedNavigationItem"))))
        assertEquals(Target(TargetType.ContentPage, 7), restored.navLink.await().target)
    }
}
