/*
 * Hosts a fragment inside a list item, with a title and optional description above it; the app's
 * ContentBoxEndpointResolver picks the fragment from the module's content endpoint. bind only
 * stores the endpoint in itemView.tag and sets the texts. onViewAttached reads the endpoint back
 * and puts the fragment into the container. onViewDetached and onDestroy remove it again. bind
 * must run before either callback, because savedEndPoint casts the tag to a non-null String. A
 * fragment result under REQUEST_CONTENT_MISSING decides whether the title and container stay
 * visible.
 */
package ag.sportradar.android.spott.ui.module.item.contentbox

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.ui.module.item.ModuleViewHolder

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.findViewTreeLifecycleOwner

import timber.log.Timber

class ModuleContentBoxEndpointViewHolder(parent: ViewGroup)
    : ModuleViewHolder<Module.ContentBoxEndpointModule>(
        parent,
        R.layout.module_content_box_endpoint
) {
    /**
     * The cast needs an AppCompatActivity context; fragments go into the activity-wide manager,
     * which every holder shares.
     */
    private val fragmentManager: FragmentManager = (parent.context as AppCompatActivity).supportFragmentManager
    private val endPointResolver: ContentBoxEndpointResolver = parent.context.getApp().contentBoxEndpointResolver
    private val titleStyle by lazy { parent.resources.getBoolean(R.bool.module_title_bold) }
    private val titleSize by lazy { parent.resources.getDimension(R.dimen.module_title_size) }

    // The endpoint of the bound module is kept in the item view's tag
    private val savedEndPoint
        get() = itemView.tag as String

    override fun bind(module: Module.ContentBoxEndpointModule) {
        val title = module.title.get() ?: ""
        val description = module.description?.get()

        // The attach and detach callbacks get no module, so they read the endpoint from this tag.
        itemView.tag = module.contentEndpoint

        bindTitle(title, description)
    }

    private fun bindTitle(title: String, description: String?) {
        val titleHolder = findViewById<TextView>(R.id.tv_contentbox_title)
        val descriptionHolder = findViewById<TextView>(R.id.tv_contentbox_description)

        titleHolder.text = title
        // getDimension returns pixels, hence the pixel unit here.
        titleHolder.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        titleHolder.typeface = if (titleStyle) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // Only null hides the description; an empty string still leaves the view visible.
        if (description == null) {
            descriptionHolder.visibility = View.GONE
        } else {
            descriptionHolder.visibility = View.VISIBLE
            descriptionHolder.text = description
        }
    }

    override fun onViewAttached() {
        bindContent(savedEndPoint)
    }

    override fun onViewDetached() {
        Timber.d("Detaching views")
        // The lookup goes by fragment class, so the first fragment of the resolved class is
        // removed, whichever holder added it.
        val existingEndpointFragment = getExistingEndpointFragment(savedEndPoint)

        existingEndpointFragment?.let {
            fragmentManager.beginTransaction().apply {
                // The removal runs at once and does not throw when the activity's state is already
                // saved.
                remove(it)
            }.commitNowAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        Timber.d("Destroying views")

        // The detach runs later from the main thread's queue, after the current work; by then the
        // tag must still hold a String.
        Handler(Looper.getMainLooper()).post(this::onViewDetached)
    }

    private fun bindContent(endpoint: String) {
        val container = findViewById<View>(R.id.fl_contentbox_container)
        val existingEndpointFragment = getExistingEndpointFragment(endpoint)
        // A fragment of the resolved class that is already in the manager is reused; otherwise the
        // resolver creates a new one.
        val fragment = existingEndpointFragment ?: endPointResolver.getFragmentForEndPoint(endpoint)

        // The listener lives as long as the container's view-tree lifecycle owner; `!!` throws if
        // no owner is found. A later registration with the same key replaces this one.
        fragmentManager.setFragmentResultListener(ContentBoxEndpointResolver.REQUEST_CONTENT_MISSING, container.findViewTreeLifecycleOwner()!!) { _, result ->
            val contentAvailable = result.getBoolean(ContentBoxEndpointResolver.RESULT_CONTENT_AVAILABLE)
            val visibility = if (contentAvailable) View.VISIBLE else View.GONE

            findViewById<TextView>(R.id.tv_contentbox_title).visibility = visibility
            container.visibility = visibility
        }

        fragmentManager.beginTransaction().apply {
            replace(container.id, fragment)
        }.commitNow()
    }

    private fun getExistingEndpointFragment(endPoint: String): Fragment? {
        // The search covers every fragment in the activity's manager, and the first class match
        // wins.
        return fragmentManager.fragments.find { it::class == endPointResolver.getFragmentClassForEndPoint(endPoint) }
    }
}
