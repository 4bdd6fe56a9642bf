/*
 * Runs an HTTP server on the loopback interface that records each request, and uploadApi builds
 * one for a video upload flow. For each request, the handler builds a Call from the exchange,
 * appends it to calls, and then asks the answer function for a status and body. The answer runs
 * when the request arrives and sees the recorded call, so a test can change what it returns
 * between requests.
 */
package ag.sportradar.spott.testing

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A JDK HTTP server on 127.0.0.1 (free port) that records each request and answers it with
 * [answer]'s status and JSON.
 */
class Loopback(private val answer: (Call) -> Pair<Int, String>) : AutoCloseable {

    /**
     * body holds the raw request bytes, and text decodes them with the platform's default charset.
     */
    class Call(val method: String, val path: String, val query: String?, val authorization: String?, val contentType: String?, val body: ByteArray) {
        val text get() = String(body)
        override fun toString() = "$method $path"
    }

    /**
     * A copy-on-write list lets tests read it while the server thread appends.
     */
    val calls = CopyOnWriteArrayList<Call>()

    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val call = Call(
                exchange.requestMethod, exchange.requestURI.path, exchange.requestURI.rawQuery,
                exchange.requestHeaders.getFirst("Authorization"), exchange.requestHeaders.getFirst("Content-Type"),
                exchange.requestBody.readBytes()
            )
            // The call is recorded before answer runs, so it is kept even if answer throws.
            calls += call
            val (code, json) = answer(call)
            val bytes = json.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // An empty body is sent with length -1, meaning no body. With the JDK server, 0 would
            // mean a chunked body of unknown length.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /**
     * Built from the port the server was bound to.
     */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    override fun close() = server.stop(0)
}

/** The video upload API's five steps, answered as the upload tests expect them. */
fun uploadApi(): Loopback {
    // lateinit lets the answer refer to the server's own url for the signed upload segment. The
    // url is read only when a request arrives, which is after the assignment.
    lateinit var server: Loopback
    server = Loopback { call ->
        when (call.path) {
            "/v2/auth/providerSignIn" -> 200 to """{"tokenType":"Bearer","expiresIn":3600,"accessToken":"a","refreshToken":"r",
                "idToken":"id-1","userId":"u","username":"n","domain":"vendor.example"}"""
            "/v2/wt/room/classroom" -> 200 to """{"roomId":"room-7","contentId":"7","clientIds":[],"slotsTotal":1,"slotsOccupied":0,"slotsFree":1}"""
            "/v2/video/initiateUpload" -> 200 to """{"id":"x","signedUrlSegments":["${server.url}/signed/put-1"],"urlType":"s","expires":60,"httpMethod":"PUT"}"""
            else -> 200 to "{}"
        }
    }
    return server
}
