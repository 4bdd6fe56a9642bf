/*
 * Pairs a downloaded item's content URI with its MIME type.
 */
package download2

import android.net.Uri

data class DownloadResult(
    val contentUri: Uri,
    val mimeType: String
)
