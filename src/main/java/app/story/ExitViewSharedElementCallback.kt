package app.story

import android.app.SharedElementCallback
import android.view.View

/**
 * A [SharedElementCallback] that puts [exitView] under its own transition name
 * in the shared elements mapping, so that it is used as the "exit View".
 */
internal class ExitViewSharedElementCallback(
        private val exitView: View
) : SharedElementCallback() {
    override fun onMapSharedElements(names: List<String?>?, sharedElements: MutableMap<String, View>?) {
        super.onMapSharedElements(names, sharedElements)
        // This runs after the default mapping, so any entry under exitView's transition name is
        // overwritten. A null map is skipped.
        sharedElements?.put(exitView.transitionName, exitView)
    }
}
