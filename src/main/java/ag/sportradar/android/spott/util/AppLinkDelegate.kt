package ag.sportradar.android.spott.util

import ag.sportradar.android.spott.getApp
import android.content.Context

/**
 * Links into the app ("scheme://host/<videoId>") and onto the web player page
 * ("<webHostName>/<webScheme>/<videoId>"). The app subclasses this to give its own scheme.
 */
open class AppLinkDelegate(context: Context) {
    open var appScheme: String = context.packageName
    open var appSchemeHostName: String = "video"
    open var webHostName: String = context.getApp().baseUrl()
    open var webScheme: String = "playerpage"
}
