/*
 * Opens a story link either in an installed app that handles that specific link or in the in-app
 * mini browser. openLink compares the packages resolving this exact URI with those resolving any
 * link of the same scheme; the packages left over count as deep-link handlers. If any remain, the
 * view intent is started, pinned to the package when exactly one is left; otherwise, or when the
 * URI has no scheme, LinkActivity or its tablet variant opens with the URL and branding color.
 */
package app.story.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import app.storyteller.poll.StoryAction
import com.torsano.ui.link.LinkActivity
import com.torsano.ui.link.LinkActivityTablet
import app.ui.extensions.isTablet
import app.ui.extensions.parseUriSafely

class LinkOpener(val context: Context) : WebLinkManager {
    override fun openLink(event: StoryAction, brandingColor: Int) {
        val uri = event.linkUrl.parseUriSafely()
        val miniBrowserLaunch = {
            val intent = Intent(
                context,
                if (context.isTablet()) LinkActivityTablet::class.java else LinkActivity::class.java,
            )
            intent.putExtra("EXTRA_LINK_URL", event.linkUrl)
            intent.putExtra("EXTRA_BRANDING_COLOR", brandingColor)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
        val pm = context.packageManager
        if (uri.scheme != null) {
            // Packages that handle any link of this scheme, such as browsers
            val intentForResolution = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts(uri.scheme, "", null))
            val browsableResolvedActivities = packageNames(pm.queryIntentActivities(intentForResolution, 0))

            // Packages that handle this particular link
            val launchIntent = Intent(Intent.ACTION_VIEW, uri)
                .addCategory(Intent.CATEGORY_BROWSABLE)

            val resolvedActivities = packageNames(pm.queryIntentActivities(launchIntent, 0))

            // Only packages made for this link are left
            resolvedActivities.removeAll(browsableResolvedActivities)
            // Example: browsers resolve both queries and are removed, while an app matching only
            // this URI's host stays, so the set is non-empty.
            val canResolveDeepLink = resolvedActivities.isNotEmpty()

            if (canResolveDeepLink) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // With two or more handlers no package is set, so the system may show its own
                // picker.
                if (resolvedActivities.size == 1) {
                    launchIntent.setPackage(resolvedActivities.firstOrNull())
                }

                context.startActivity(launchIntent)
            } else {
                miniBrowserLaunch.invoke()
            }
        } else {
            miniBrowserLaunch.invoke()
        }
    }

    fun packageNames(resolveInfos: List<ResolveInfo>): MutableSet<String> =
        resolveInfos.map { it.activityInfo.packageName }.toMutableSet()
}
