package app.errors

import com.torsano.services.Error
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Maps an exception to a Storyteller [Error]: network failures become timeouts,
 * video player failures become initialization errors, existing [Error]s pass through.
 */
fun Exception.toStorytellerError(): Error {
    val e = this
    return when {
        // Checked first, so these transport and HTTP failures always become a timeout.
        e is ConnectException || e is SocketTimeoutException || e is SSLException || e is ConnectionShutdownException || e is HttpException || e is UnknownHostException ->
            Error.NetworkTimeoutError(e)
        e is MediaCodecRenderer.DecoderInitializationException ->
            Error.VideoInitializationError(e)
        // Wraps any other exception; an existing Error falls to else and returns unchanged,
        // smart-cast by this check.
        e !is Error ->
            Error.StorytellerError(e)
        else -> e
    }
}
