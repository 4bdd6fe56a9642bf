/*
 * Page variant carrying the fragment to display for a resolved id.
 */
package ag.sportradar.android.spott.util

import androidx.fragment.app.Fragment

class FragmentPage(val fragment: Fragment) : Page()
