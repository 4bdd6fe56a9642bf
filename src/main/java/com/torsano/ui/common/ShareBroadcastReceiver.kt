/*
 * Turns the share dialog's result broadcast into a SHARE_SUCCESS activity event, resolving the
 * tracking use case from the Koin scope whose id the intent carries and sending the event from an
 * IO coroutine.
 */
package com.torsano.ui.common

import app.activity.ProcessUserActivityUseCase
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.torsano.domain.UserActivity
import app.di.getKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * [BroadcastReceiver] that receives the component chosen in the system sharing dialog
 * and tracks it as a share event.
 *
 * Only works for API >= 22.
 */
class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context?,
        intent: Intent?,
    ) {
        // EXTRA_CHOSEN_COMPONENT is only available from API 22, so older devices record nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val componentName =
                intent?.extras?.get(Intent.EXTRA_CHOSEN_COMPONENT) as? ComponentName
            val pageId = intent?.getStringExtra("SHARE_TRACKING_PAGE_ID") ?: ""
            val scopeId = intent?.getStringExtra("SCOPE_ID") ?: ""
            // If no live scope matches the id, no use case can be resolved, so the event is
            // skipped without error.
            val scope = getKoin().getScopeOrNull(scopeId) ?: return
            val processEvent = scope.get<ProcessUserActivityUseCase>()
            CoroutineScope(Dispatchers.IO).launch {
                processEvent.trackEvent(
                    UserActivity.EventType.SHARE_SUCCESS,
                    pageId,
                    extraText3 = componentName?.flattenToShortString(),
                )
            }
        }
    }
}
