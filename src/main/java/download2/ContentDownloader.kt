/*
 * Fetches a remote URI with Android's DownloadManager and hands the saved file to a listener as a
 * FileProvider content URI. startDownload records the target file, registers the completion
 * receiver and enqueues the request, keeping the returned id. The receiver moves to an IO
 * coroutine that checks the status of the matching id. Success goes through publishContent and
 * failure through reportFailure; either one posts a single result on the main thread, then drops
 * the listener, unregisters the receiver and clears the id. cancel removes a pending download and
 * clears state without calling the listener.
 */
package download2

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.LoggingService

/**
 * Downloads media through [DownloadManager] and hands the resulting content URI to the
 * [listener], or tells it that the content isn't available.
 */
class ContentDownloader(context: Context, internal val logger: LoggingService) {

    /** The last known download id */
    private var downloadId: Long? = null

    /** The file we are downloading */
    internal var file: File? = null

    /** The listener that listens for download complete */
    var listener: ContentListener? = null

    /**
     * The receiver is registered and unregistered on this one application context, whatever
     * context the caller passed in.
     */
    internal val context: Context = context.applicationContext

    private suspend fun handleDownloadComplete(intent: Intent) {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // A null id means the download already finished, failed or was cancelled, so late
        // broadcasts are ignored.
        val id = downloadId ?: return
        // Ignore broadcasts for other downloads.
        val downloadedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        // A broadcast with no id extra reads as -1 and is treated as belonging to another
        // download.
        if (downloadedId != id) return

        // Once the download is complete, check it.
        val query = DownloadManager.Query().setFilterById(downloadedId)
        downloadManager.query(query).use {
            try {
                // An empty cursor, for example after the download was removed, produces no
                // callback.
                if (it.moveToNext()) {
                    // Only the successful and failed statuses are handled; any other status leaves
                    // the listener waiting.
                    when (it.getInt(it.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            logger.log(
                                "c: onDownloadComplete STATUS_SUCCESSFUL, downloadId = ${downloadId}, fileName = ${file?.name}"
                            )
                            // A null file throws here, and the catch below reports that as a
                            // failure.
                            publishContent(file!!)
                        }
                        DownloadManager.STATUS_FAILED -> {
                            logger.log(
                                "c: onDownloadComplete STATUS_FAILED, downloadId = ${downloadId}, fileName = ${file?.name}"
                            )
                            reportFailure(null)
                        }
                    }
                }
            } catch (e: Exception) {
                reportFailure(e)
            }
        }
    }

    internal suspend fun publishContent(file: File) {
        try {
            // FileProvider throws if the file is outside the paths configured for this authority,
            // and the outer catch reports that as a failure.
            val contentUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".storyteller.fileprovider", file
            )
            logger.log("c: onContentAvailable, downloadId = ${downloadId}, contentUri = $contentUri")
            // Falls back to a wildcard type when the resolver cannot tell the type.
            val mimeType = context.contentResolver.getType(contentUri) ?: "*/*"
            // Post back to the listener
            withContext(Dispatchers.Main) { listener?.onDownloadComplete(DownloadResult(contentUri, mimeType)) }
            // The listener is cleared after its single callback, so it is notified at most once
            // per download.
            listener = null
            try {
                // Unregistering a receiver that is not registered throws, so the exception is
                // swallowed here and in the other cleanup paths.
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
            }
            downloadId = null
        } catch (e: Exception) {
            reportFailure(e)
        }
    }

    private suspend fun reportFailure(e: Exception?) {
        logger.logError(
            "c: onRequestContentFailed, downloadId = ${downloadId}, fileName = ${file?.name}",
            e
        )
        try {
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
        // A null result tells the listener the content is not available.
        withContext(Dispatchers.Main) { listener?.onDownloadComplete(null) }
        listener = null
        downloadId = null
    }

    // Receiver that handles the download-complete broadcast off the main thread
    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // onReceive runs on the main thread, so the cursor query and the provider work run on
            // IO instead.
            GlobalScope.launch(Dispatchers.IO) { handleDownloadComplete(intent) }
        }
    }

    /**
     * Download a new file to [file] from [uri], publishing that data to [listener] when complete
     */
    suspend fun startDownload(file: File, uri: Uri) {
        logger.log("c: downloadContent, destinationFileName = ${file.name}, remoteUrl = $uri")
        try {
            // Stored before enqueueing so the completion handler and the log lines can refer to
            // it.
            this.file = file
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setVisibleInDownloadsUi(false)
                .setAllowedOverRoaming(false)
                .setDestinationInExternalFilesDir(context, "media", file.name)

            context.registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )

            // Prep for the callback in receiver
            downloadId = downloadManager.enqueue(request)
        } catch (e: Exception) {
            reportFailure(e)
        }
    }

    /**
     * Unlike the completion paths, this never calls the listener; it only drops it.
     */
    fun cancel() {
        // Cancel any pending downloads
        downloadId?.let {
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.remove(it)
            try {
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
            }
            logger.log("c: cancel, downloadId = ${downloadId}, fileName = ${file?.name}")
        }
        // Clear out the variables we no longer need
        listener = null
        file = null
        downloadId = null
    }
}
