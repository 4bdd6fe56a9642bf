// Replacement server (stand-in for the app's back ends, see README): one small HTTP server on
// 127.0.0.1 with a free port that answers the content, account, engagement, chat, upload and
// stories APIs from the data files in stubs/server/data and keeps its state in memory. Tests and
// the start harness call ReplacementServer.start(), then pointClientsHere().
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import timber.log.Timber

/** Serves the requests under one path prefix; it answers [call] or leaves it for the next one. */
fun interface Routes {
    fun serve(call: Call)
}

class ReplacementServer private constructor(val http: HttpServer, val state: State, val stories: StoriesHandler) {

    val baseUrl: String = "http://127.0.0.1:${http.address.port}"

    fun stop() = http.stop(0)

    /** Points every client's base URL setting at this server. */
    fun pointClientsHere() {
        System.setProperty("ln.baseUrl.content", baseUrl)
        for (api in listOf("account", "engagement", "upload", "chat", "stories")) {
            System.setProperty("ln.baseUrl.$api", "$baseUrl/$api/")
        }
    }

    private fun mount(context: String, optionalPrefixes: List<List<String>>, vararg routes: Routes) {
        http.createContext(context) { exchange -> handle(exchange, context, optionalPrefixes, routes) }
    }

    private fun handle(exchange: HttpExchange, context: String, prefixes: List<List<String>>, routes: Array<out Routes>) {
        exchange.use {
            var path = exchange.requestURI.path.removePrefix(context).split('/').filter { it.isNotEmpty() }
            prefixes.firstOrNull { path.take(it.size) == it }?.let { path = path.drop(it.size) }
            val call = Call(exchange, path)
            try {
                routes.forEach { if (!call.answered) it.serve(call) }
                if (!call.answered) call.fail(404, "Not found: ${exchange.requestMethod} ${exchange.requestURI}")
            } catch (e: Exception) {
                Timber.w(e, "Replacement server: %s %s", exchange.requestMethod, exchange.requestURI)
                if (!call.answered) call.fail(400, "Bad request: ${e.message}")
            }
        }
    }

    companion object {
        /** System property naming the data folder; default stubs/server/data under the working directory. */
        const val DATA_PROPERTY = "ln.server.data"

        @JvmStatic
        @JvmOverloads
        fun start(dataDir: File = File(System.getProperty(DATA_PROPERTY) ?: "stubs/server/data")): ReplacementServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val server = ReplacementServer(http, State(dataDir), StoriesHandler(File(dataDir, "stories")))
            val state = server.state
            val base = { server.baseUrl }
            val account = AccountRoutes(state)
            val engagement = EngagementRoutes(state)
            val content = ContentRoutes(state, base)
            // The content API as the spott clients call it ({content}/api/v2/...); the account and
            // engagement paths that share its host today ({content}/api/v2/mpp/..., content/{id}/engagement)
            // are answered here too.
            server.mount(
                "/", listOf(listOf("api", "v2")), content, engagement,
                Routes { if (it.path.firstOrNull() == "mpp") account.serve(Call(it.exchange, it.path.drop(1))) },
            )
            server.mount("/account/", listOf(listOf("api", "v2", "mpp"), listOf("api", "v2")), account)
            // The chat back end's profile calls (PATCH profiles/{id}/) may come under either prefix.
            val chat = ChatRoutes(state)
            server.mount("/engagement/", listOf(listOf("api", "v2"), listOf("api", "v1")), engagement, chat)
            server.mount("/chat/", listOf(listOf("api", "v1")), chat)
            server.mount("/upload/", listOf(listOf("v2")), UploadRoutes(state, base))
            http.createContext("/stories/", server.stories)
            http.start()
            return server
        }
    }
}
