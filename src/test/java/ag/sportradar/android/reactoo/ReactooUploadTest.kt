/*
 * Tests the upload companion end to end against a local stub server. An upload before sign-in
 * emits false, init signs in and returns a value, and a later upload emits true after five HTTP
 * calls in a fixed order. The test then inspects each recorded call's method, path, headers, query
 * and body to pin down what each step sends and which token it carries.
 */
package ag.sportradar.android.reactoo

import ag.sportradar.android.reactoo.api.ReactooApi
import ag.sportradar.android.reactoo.di.NetworkModule
import ag.sportradar.android.reactoo.utils.StorageHelper
import ag.sportradar.spott.testing.uploadApi
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReactooUploadTest {

    private val server = uploadApi()
    @After
    fun stop() = server.close()

    /**
     * Points the upload base URL property at the stub server, with a /v2 suffix, before any
     * network object is built. It then wires the client, Retrofit and API service as the network
     * module does, with a private SharedPreferences file for storage.
     */
    private fun companion(): ReactooCompanion {
        System.setProperty("ln.baseUrl.upload", "${server.url}/v2")
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = StorageHelper(context.getSharedPreferences("reactoo-test", Context.MODE_PRIVATE))
        val client = NetworkModule.provideHttpClient(NetworkModule.provideHttpLogging(), NetworkModule.provideAuthorizationInterceptor(storage))
        val retrofit = NetworkModule.provideRetrofit(client, NetworkModule.provideBaseApiUrl(context), Gson())
        return ReactooCompanion(storage, ReactooApi(NetworkModule.provideApiService(retrofit)))
    }

    @Test
    fun uploadRunsItsFiveStepsInOrderOnceSignedIn() = runBlocking {
        val reactoo = companion()
        // Three known bytes, compared later with the PUT body to show the file is sent unchanged.
        val video = File.createTempFile("clip", ".mp4").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }

        // The recorded call list starts with the sign-in, so this first upload made no request at
        // all and only emitted false.
        assertEquals(listOf(false), reactoo.uploadVideo(7, video, "Ann", "Bern", "ann@example.org").toList())
        // init must return 3_600_000 for the stub's sign-in answer.
        assertEquals(3_600_000L, reactoo.init("mpp-session"))
        assertEquals(listOf(true), reactoo.uploadVideo(7, video, "Ann", "Bern", "ann@example.org").toList())

        val calls = server.calls
        assertEquals(
            listOf("POST /v2/auth/providerSignIn", "GET /v2/wt/room/classroom", "POST /v2/video/initiateUpload", "PUT /signed/put-1", "POST /v2/video"),
            calls.map { it.toString() }
        )
        // Destructuring takes the first five calls, in the order asserted above: sign-in, room
        // lookup, initiate, signed PUT, confirmation.
        val (signIn, room, initiate, put, confirm) = calls
        assertEquals("mpp-session", JsonParser.parseString(signIn.text).asJsonObject["token"].asString)
        // Sign-in goes without an Authorization header. The room, initiate and confirm calls carry
        // the bearer token from the stub, and the PUT to the signed URL carries none.
        assertNull(signIn.authorization)
        assertEquals("contentId=7", room.query)
        listOf(room, initiate, confirm).forEach { assertEquals("Bearer id-1", it.authorization) }
        assertNull(put.authorization)
        assertEquals("video/mp4", put.contentType)
        assertArrayEquals(byteArrayOf(1, 2, 3), put.body)
        // The upload id is the text between id= and the next & in the initiate query. It must come
        // back as _id in the confirmation body, which ties the two calls together.
        val uuid = initiate.query!!.substringAfter("id=").substringBefore("&")
        val confirmation = JsonParser.parseString(confirm.text).asJsonObject
        assertEquals(uuid, confirmation["_id"].asString)
        assertEquals("room-7", confirmation["roomId"].asString)
        assertEquals("Bern", confirmation["privateAttributes"].asJsonObject["location"].asString)
    }
}
