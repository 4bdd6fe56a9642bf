/*
 * A Picasso target that puts the loaded bitmap into an ImageView. On success or failure it resumes
 * the host activity's postponed enter transition, so the transition starts either way.
 */
package app.story

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class PicassoImageTarget(private val imageView: ImageView) : Target {

    /**
     * Resuming on failure too means the transition does not depend on the image loading. If the
     * context is not an AppCompatActivity, nothing happens.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        (imageView.context as? AppCompatActivity)?.supportStartPostponedEnterTransition()
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        // Do nothing
    }

    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        imageView.setImageBitmap(bitmap)
        (imageView.context as? AppCompatActivity)?.supportStartPostponedEnterTransition()
    }
}
