package ag.sportradar.android.spott.testing

import ag.sportradar.android.spott.io.TranslationManager
import org.junit.AfterClass
import org.junit.BeforeClass
import server.ReplacementServer

/**
 * A test class whose app talks to the replacement server: it starts before the app (whose onCreate
 * already reads the content base URL), with every client pointed at it, and stops after the class.
 */
abstract class ServerTest {
    companion object {
        lateinit var server: ReplacementServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ReplacementServer.start().apply { pointClientsHere() }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            TranslationManager.data = null // the screens keep the server's translations for the process
        }
    }
}
