/*
 * Builds and launches the system share sheet for a story page. shareContent turns a link or
 * deep-link action into a plain-text send intent, and a content-URI action into a stream intent,
 * then hands either one to launchShareChooser. That method adds text-only intents for installed
 * messaging apps as initial chooser entries, but only when it is given the action. On API 22 and
 * later it also attaches a broadcast to ShareBroadcastReceiver carrying the story, page and pager
 * scope ids.
 */
package app.story.ui

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.os.Build
import app.logging.LoggingService
import app.stories2.SharingTextBuilder
import app.storyteller.poll.StoryAction
import com.torsano.R
import com.torsano.domain.Page
import com.torsano.ui.common.ShareBroadcastReceiver
import org.koin.core.scope.Scope

class ShareLauncher(
    private val pagerScope: Scope,
    private val context: Context,
    private val loggingService: LoggingService,
    private val getSharingTextUseCase: SharingTextBuilder,
) {

    /**
     * Any other StoryAction throws UnsupportedOperationException, so callers must pass only the
     * share kinds.
     */
    fun shareContent(event: StoryAction) {
        when (event) {
            is StoryAction.ShareContentLink, is StoryAction.ShareContentDeepLink -> {
                loggingService.log("e: contentEventObserved ShareContentLink, contentUrl = ${event.linkUrl}, storyId = ${event.page.storyId}")
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, event.storyTitle)
                    // This text is built with the final flag true, while the messaging variants
                    // pass false for the same title, link and page.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        getSharingTextUseCase.buildShareText(
                            event.storyTitle,
                            event.linkUrl,
                            event.page,
                            true,
                        ),
                    )
                }
                // The action is passed on so messaging targets get their own text; URI shares pass
                // null and get none.
                launchShareChooser(shareIntent, event.page, event)
            }

            is StoryAction.ShareContentUri -> {
                loggingService.log("e: contentEventObserved ShareContentUri, contentUri = ${event.contentUri}, storyId =  ${event.page.storyId}")
                val shareIntent = Intent().apply {
                    putExtra(Intent.EXTRA_STREAM, event.contentUri)
                    action = Intent.ACTION_SEND
                    type = event.mimeType
                    // Grants the receiving app read access to the shared URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
                launchShareChooser(shareIntent, event.page, null)
            }

            else -> throw UnsupportedOperationException()
        }
    }

    internal fun launchShareChooser(
        intent: Intent,
        page: Page,
        storyAction: StoryAction?,
    ) {
        // Text-only share targets for messaging apps, offered first in the chooser
        val messagingIntents =
            if (storyAction != null) {
                // Resolves the same intent the chooser will show and keeps activities whose
                // package name contains any messagingPackages entry, ignoring case; for example, a
                // package ending in ".mms" matches "mms".
                context.packageManager.queryIntentActivities(intent, 0).mapNotNull {
                    val packageName = it.activityInfo.packageName
                    if (messagingPackages.any { allowedPackages ->
                            packageName.contains(
                                allowedPackages,
                                ignoreCase = true,
                            )
                        }
                    ) {
                        // Each match gets a fresh explicit text intent aimed at that exact
                        // activity.
                        val textIntent = Intent(Intent.ACTION_SEND).apply {
                            component =
                                ComponentName(packageName, it.activityInfo.name)
                            type = "text/plain"
                            putExtra(
                                Intent.EXTRA_TEXT,
                                getSharingTextUseCase.buildShareText(
                                    storyAction.storyTitle,
                                    storyAction.linkUrl,
                                    page,
                                    false,
                                ),
                            )
                        }
                        val applicationInfo = context.applicationInfo
                        // The label comes from this app's own application info, not the target's:
                        // a string resource when labelRes is set, otherwise nonLocalizedLabel.
                        val label = if (applicationInfo.labelRes == 0) {
                            applicationInfo
                                .nonLocalizedLabel.toString()
                        } else {
                            context.getString(applicationInfo.labelRes)
                        }
                        LabeledIntent(
                            textIntent,
                            packageName,
                            label,
                            it.icon,
                        )
                    } else {
                        null
                    }
                }
            } else {
                emptyList()
            }
        // The IntentSender overload of createChooser exists only from API 22, so older devices get
        // no share-completion broadcast.
        val chooserIntent =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across shares
                // and overwrites its extras with the latest ids.
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        0,
                        Intent(
                            context,
                            ShareBroadcastReceiver::class.java,
                        ).apply {
                            putExtra(
                                "SHARE_TRACKING_STORY_ID",
                                page.storyId,
                            )
                            putExtra("SHARE_TRACKING_PAGE_ID", page.id)
                            putExtra(
                                "SCOPE_ID",
                                pagerScope.id,
                            )
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                Intent.createChooser(
                    intent,
                    context.getString(R.string.storyteller_share),
                    pendingIntent.intentSender,
                )
            } else {
                Intent.createChooser(intent, context.getString(R.string.storyteller_share))
            }
        // These entries appear ahead of the normal targets; for URI shares the array is empty.
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            messagingIntents.toTypedArray(),
        )
        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooserIntent)
    }

    companion object {
        /**
         * Entries are substrings, not exact package names.
         */
        private val messagingPackages: List<String> =
            listOf(
                "com.twitter",
                "com.facebook",
                "com.whatsapp",
                "com.Slack",
                "org.telegram",
                "messaging",
                "org.thoughtcrime.securesms",
                "mms",
                "sms",
            )
    }
}
