/*
 * Subclasses choose, through createView, which concrete LoginView the login screen builds.
 */
package ag.sportradar.android.spott.ui.user.login

import android.content.Context

abstract class LoginDelegate {

    abstract fun createView(context: Context): LoginView
}
