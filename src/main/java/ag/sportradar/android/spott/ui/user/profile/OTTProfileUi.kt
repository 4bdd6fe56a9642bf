/*
 * Supplies an OTTProfileView as the profile screen's content view.
 */
package ag.sportradar.android.spott.ui.user.profile

import android.content.Context

class OTTProfileUi : ProfileUiDelegate {

    override fun create(context: Context): ProfileView = OTTProfileView(context)

}
