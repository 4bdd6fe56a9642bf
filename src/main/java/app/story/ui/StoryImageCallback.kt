/*
 * Treats both Picasso success and failure as one onReady signal.
 */
package app.story.ui

import com.squareup.picasso.Callback

interface StoryImageCallback : Callback {
    fun onReady()

    override fun onSuccess() = onReady()

    override fun onError(e: Exception?) = onReady()
}
