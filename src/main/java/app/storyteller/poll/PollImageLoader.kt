/*
 * Loads a poll image into an image view with Picasso, sizing and rounding it by device shape. Each
 * load cancels an earlier request tagged with the same URI and arms a main-thread timer that
 * blanks the view after 500 ms unless the image reports ready first. On ready it posts a
 * MediaReady event to the view model. On success it drops the view background, tags the view with
 * the URI and runs the caller's callback.
 */
package app.storyteller.poll

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.story.ui.StoryImageCallback
import app.ui.extensions.getScreenHeight
import app.ui.extensions.getScreenWidth
import app.ui.extensions.hasWideAspectRatio
import app.ui.extensions.isTablet
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.torsano.R
import com.torsano.ui.pager.content.MultimediaViewModel
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class PollImageLoader(
    private val context: Context,
    val imageView: AppCompatImageView,
    private val contentViewModel: MultimediaViewModel,
    val picasso: Picasso
) {

    /**
     * Main-looper handler that holds only the pending clear-image timer, so removing all its
     * callbacks cancels that timer.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun loadImage(imageUri: Uri, onSuccess: () -> Unit) {


        val cornerRadius =
            imageView.context.resources.getDimensionPixelSize(R.dimen.storyteller_storyFragment_cardView_cornerRadius)

        // Drops any timer left from a previous load before arming a new one, so only the latest
        // load can blank the view.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ clearImage() }, 500)

        picasso.cancelTag(imageUri)
        picasso.load(imageUri)
            .noFade()
            .tag(imageUri)
            .noPlaceholder()
            .resizeRequest(context)
            .transform(
                RoundedCornersTransformation(
                    if (context.hasWideAspectRatio()) 0 else cornerRadius,
                    0,
                    RoundedCornersTransformation.CornerType.BOTTOM
                )
            )
            .into(imageView, object : StoryImageCallback {
                override fun onReady() {
                    contentViewModel.eventLiveData.value = StoryAction.MediaReady(contentViewModel.contentGroup.storyId)
                    // The image arrived in time, so the 500 ms clear is cancelled.
                    handler.removeCallbacksAndMessages(null)
                }

                override fun onSuccess() {
                    super.onSuccess()
                    imageView.background = null
                    imageView.tag = imageUri

                    onSuccess.invoke()
                }

                override fun onError(e: Exception?) {
                    super.onError(e)
                }
            })

        imageView.scaleType =
            if (context.hasWideAspectRatio()) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.MATRIX
    }

    private fun clearImage() {
        imageView.setImageBitmap(null)
    }

    companion object ImageResizer {
        /**
         * Phones with a wide aspect get the height fitted to the screen and center-cropped, other
         * phones fit the width, and tablets fit the height. A zero dimension lets Picasso keep the
         * aspect ratio.
         */
        fun RequestCreator.resizeRequest(
            context: Context,
            screenWidth: Int = context.getScreenWidth(),
            screenHeight: Int = context.getScreenHeight()
        ): RequestCreator {
            return if (!context.isTablet()) {
                if (context.hasWideAspectRatio()) {
                    resize(0, screenHeight).centerCrop()
                } else {
                    resize(screenWidth, 0)
                }
            } else {
                resize(0, screenHeight)
            }
        }
    }
}
