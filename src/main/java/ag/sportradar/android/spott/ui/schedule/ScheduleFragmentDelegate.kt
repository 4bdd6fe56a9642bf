/*
 * Creates fragments of type T from the given factory and attaches args, an empty Bundle by
 * default, as their arguments.
 */
package ag.sportradar.android.spott.ui.schedule

import android.os.Bundle
import androidx.fragment.app.Fragment

open class ScheduleFragmentDelegate<T : Fragment>(
    private val constructor: () -> T
) {
    fun createScheduleFragment(args: Bundle = Bundle()): T {
        return constructor.invoke().also {
            it.arguments = args
        }
    }
}
