package com.torsano

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.di.AppModules
import app.di.StoryKoinModules
import app.di.storytellerAppModule
import app.di.categoryQualifier
import app.di.coreModule
import app.di.storiesNetworkModule
import app.di.picassoModule
import app.di.storyModule
import org.koin.core.module.Module
import app.di.delegatesQualifier
import app.di.getKoin
import com.squareup.picasso.Picasso
import com.sun.net.httpserver.HttpServer
import com.torsano.di.StorytellerProvider
import com.torsano.domain.UserInput
import com.torsano.ui.pager.StoryPagerActivity
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StoriesHandler

// The stories API replacement on loopback, with the SDK pointed at it (setting ln.baseUrl.stories).
class StoriesTestServer(dataDir: File = File("stubs/server/data/stories")) : AutoCloseable {
    val handler = StoriesHandler(dataDir)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/stories/", handler)
        start()
    }
    val baseUrl = "http://127.0.0.1:${server.address.port}/stories/"

    init {
        System.setProperty("ln.baseUrl.stories", baseUrl)
        // The provider builds a new SDK graph for every test application; Picasso keeps one per process.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // Koin marks a module loaded once per process; each test application loads the graph anew.
        listOf(coreModule, storiesNetworkModule, storyModule, storytellerAppModule, StoryKoinModules.appModule, AppModules.viewModelModule, picassoModule)
            .forEach { Module::class.java.getDeclaredField("isLoaded").apply { isAccessible = true }.setBoolean(it, false) }
        // Robolectric creates no manifest providers by itself: start the SDK's as the system would.
        Robolectric.setupContentProvider(StorytellerProvider::class.java, "com.rennotec.storytellerprovider")
    }

    override fun close() {
        server.stop(0)
        System.clearProperty("ln.baseUrl.stories")
    }

    /** Initialises the SDK with the key; returns the error, or null on success. */
    fun initialize(apiKey: String = "ln-stories-key", user: String? = "user-1"): Exception? {
        val latch = CountDownLatch(1)
        var error: Exception? = null
        Storyteller.initialize(apiKey, preloadRowData = false, onSuccess = { latch.countDown() }, onFailure = { error = it; latch.countDown() })
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        if (error == null && user != null) Storyteller.setUserDetails(UserInput(user))
        return error
    }

    /** A scope as a story pager opens it, linked to the shared category and delegates scopes. */
    fun pagerScope(id: String = "pager-test"): Scope = getKoin().createScope(id, named<StoryPagerActivity>()).apply {
        linkTo(getKoin().getOrCreateScope("defaultCategoryScope", categoryQualifier))
        linkTo(getKoin().getOrCreateScope("delegatesScope$id", delegatesQualifier))
    }
}

/** Starts WorkManager once per process: a user activity (a vote, a page opened) schedules the upload job. */
fun startWorkManager() {
    try {
        WorkManager.initialize(ApplicationProvider.getApplicationContext(), Configuration.Builder().build())
    } catch (e: IllegalStateException) {
        // initialised by an earlier test of this process
    }
}

/** Runs the main looper, its clock advancing (Picasso batches on delayed messages), until the condition holds. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("condition not met in time", condition())
}
