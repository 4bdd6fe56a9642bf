/*
 * Shares a video as plain text through the system share chooser. The text is the video title
 * followed by a player-page link built from the app's base URL, the current language and the
 * portal name.
 */
package ag.sportradar.android.spott.util

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.settings.LanguageSetting
import ag.sportradar.android.spott.settings.PortalSetting
import android.app.Activity
import android.content.Context
import androidx.core.app.ShareCompat
import java.util.Locale
import javax.inject.Inject

class SharingProvider @Inject constructor(
    context: Context,
    private val languageSetting: LanguageSetting,
    private val portalSetting: PortalSetting) {

    private val linkDelegate = context.getApp().appLinkDelegate
    private val baseUrl = context.getApp().baseUrl()
    private val appLink = "${linkDelegate.appScheme}://${linkDelegate.appSchemeHostName}/"
    private val webLink = "${linkDelegate.webHostName}/${linkDelegate.webScheme}/"

    /**
     * Computed on the first share and then reused, so later language or portal changes do not
     * alter links from this instance. Only the path part is lowercased: language EN and portal
     * Main give baseUrl + /en-main/playerpage/.
     */
    private val shareLinkDelegate = lazy {
        val language = languageSetting.language
        val portalName = portalSetting.retrievePortalName()
        baseUrl + "/${language}-${portalName}/playerpage/".lowercase(Locale.ENGLISH)
    }

    private val shareLink get() = shareLinkDelegate.value

    private fun getSharableLink(video: Video) : String {
        // For title Final and id 7 this yields "Final: " followed by the share link and 7.
        return "${prepareTitle(video)}: ${shareLink}${video.id}"
    }

    fun prepareTitle(video: Video) : String = video.title

    fun prepareDescription(video: Video) : String = video.description

    fun shareVideo(video: Video, activity: Activity) {
        ShareCompat.IntentBuilder.from(activity)
            .setType(TYPE_TEXT)
            .setChooserTitle(activity.getString(R.string.share_chooser_title))
            .setText(getSharableLink(video))
            .startChooser()
    }

    companion object {
        const val TYPE_TEXT = "text/plain"
    }
}
