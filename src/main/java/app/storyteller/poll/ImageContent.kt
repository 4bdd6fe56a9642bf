/*
 * Carries an image's Uri, display duration and page index as a ContentItem.
 */
package app.storyteller.poll

import android.net.Uri

data class ImageContent(val imageUri: Uri, val imageDuration: Long, val pageIndex: Int) : ContentItem
