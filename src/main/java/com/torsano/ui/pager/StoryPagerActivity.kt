package com.torsano.ui.pager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torsano.domain.StorytellerRowViewStyle

// The full-screen story pager: one StoryFragment per story in a ViewPager2.
class StoryPagerActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_APP_SCOPE_ID = "EXTRA_APP_SCOPE_ID"
        const val EXTRA_STORY_ID = "EXTRA_STORY_ID"
        const val EXTRA_PAGE_ID = "EXTRA_PAGE_ID"
        const val EXTRA_PRIMARY_COLOR = "EXTRA_PRIMARY_COLOR"
        const val EXTRA_UI_STYLE = "EXTRA_UI_STYLE"
        const val EXTRA_SHOULD_ANIMATE = "EXTRA_SHOULD_ANIMATE"
        const val EXTRA_TRANSITION_KEY = "EXTRA_TRANSITION_KEY"
        const val EXTRA_IS_FROM_ROW = "EXTRA_IS_FROM_ROW"

        fun start(
            context: Context,
            appScopeId: String,
            currentStoryId: String,
            currentPageId: String?,
            primaryColor: Int,
            uiStyle: StorytellerRowViewStyle,
            shouldAnimate: Boolean,
            sourceView: View?,
            transitionKey: String?,
            isFromRow: Boolean
        ) {
            val intent = Intent(context, StoryPagerActivity::class.java)
                .putExtra(EXTRA_APP_SCOPE_ID, appScopeId)
                .putExtra(EXTRA_STORY_ID, currentStoryId)
                .putExtra(EXTRA_PAGE_ID, currentPageId)
                .putExtra(EXTRA_PRIMARY_COLOR, primaryColor)
                .putExtra(EXTRA_UI_STYLE, uiStyle.name)
                .putExtra(EXTRA_SHOULD_ANIMATE, shouldAnimate && sourceView != null)
                .putExtra(EXTRA_TRANSITION_KEY, transitionKey)
                .putExtra(EXTRA_IS_FROM_ROW, isFromRow)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
