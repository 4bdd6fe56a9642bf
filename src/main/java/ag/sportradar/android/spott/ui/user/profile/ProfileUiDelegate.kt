/*
 * Factory contract ProfileActivity uses to build its ProfileView from a Context.
 */
package ag.sportradar.android.spott.ui.user.profile

import android.content.Context

interface ProfileUiDelegate {
    fun create(context: Context): ProfileView
}
