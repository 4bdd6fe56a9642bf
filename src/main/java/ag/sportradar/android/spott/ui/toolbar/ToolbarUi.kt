/*
 * Loads the logo address from the config into a toolbar ImageView through Picasso; the method is
 * open so subclasses can replace the binding.
 */
package ag.sportradar.android.spott.ui.toolbar

import ag.sportradar.android.spott.api.model.Config
import android.app.Activity
import android.widget.ImageView
import com.squareup.picasso.Picasso

open class ToolbarUi {

    open fun bindToolbarLogo(imageView: ImageView, config: Config, host: Activity) {
        Picasso.get()
                .load(config.data.logo)
                .into(imageView)
    }

}
