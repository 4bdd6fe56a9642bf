/*
 * Loads a poll image into imageView with Picasso and tags the request by URI. It rounds only the
 * bottom corners, with no rounding on wide aspect ratios, and reports readiness to the
 * PollViewModel. A main-thread handler clears the image 500ms after each loadImage call unless
 * onReady removes that pending clear first. Each call drops the previous call's pending clear and
 * cancels any in-flight request tagged with the same URI.
 */
package app.storyteller.poll

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.story.ui.StoryImageCallback
import app.ui.extensions.hasWideAspectRatio
import com.squareup.picasso.Picasso
import com.torsano.R
import com.torsano.ui.pager.content.PollViewModel
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class PollImageLoader2(
    private val context: Context,
    val imageView: AppCompatImageView,
    val contentViewModel: PollViewModel,
    val picasso: Picasso,
) {

    private val handler = Handler(Looper.getMainLooper())

    var imageUris: List<Uri> = emptyList()

    fun loadImage(imageUri: Uri, shouldPause: Boolean, onSuccess: () -> Unit) {

        // The radius applies only when the screen is not wide, because wide screens pass 0 to the
        // transformation below.
        val cornerRadius =
            imageView.context.resources.getDimensionPixelSize(R.dimen.storyteller_storyFragment_cardView_cornerRadius)

        /**
         * Image is removed after 500ms if not loaded by then
         */
        handler.removeCallbacksAndMessages(null)
        // Removing all pending callbacks first means only the latest call's timer can clear the
        // image.
        handler.postDelayed({ clearImage() }, 500)

        /**
         * Cancels any previous request for this image, then loads the image
         */
        picasso.cancelTag(imageUri)

        // Runs inside ImageResizer's scope so its resizeRequest extension is available on the
        // request builder.
        PollImageLoader.ImageResizer.run {
            picasso.load(imageUri)
                .noFade()
                .tag(imageUri)
                .noPlaceholder()
                .resizeRequest(context)
        }
            .transform(
                RoundedCornersTransformation(
                    if (context.hasWideAspectRatio()) 0 else cornerRadius,
                    0,
                    RoundedCornersTransformation.CornerType.BOTTOM
                )
            )
            .into(imageView, object : StoryImageCallback {
                override fun onReady() {
                    // Sends MediaReady for this story, then removing the handler's callbacks stops
                    // the 500ms clear from blanking the loaded image.
                    contentViewModel.eventLiveData.value = StoryAction.MediaReady(contentViewModel.contentGroup.storyId)
                    handler.removeCallbacksAndMessages(null)
                }

                override fun onSuccess() {
                    super.onSuccess()
                    // Drops the background and records the loaded URI in the view's tag.
                    imageView.background = null
                    imageView.tag = imageUri
                    // The pause happens before the caller's onSuccess runs.
                    if (shouldPause) {
                        contentViewModel.pauseContent()
                    }

                    onSuccess.invoke()
                }

                // Nothing besides super runs on error, so the pending clear still fires after
                // 500ms.
                override fun onError(e: Exception?) {
                    super.onError(e)
                }

            })
        // Set right after the request is queued, so it applies whether or not the load succeeds.
        imageView.scaleType = if (context.hasWideAspectRatio()) {
            ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.MATRIX
        }
    }

    private fun clearImage() {
        imageView.setImageBitmap(null)
    }
}
