/*
 * Locks activities to landscape on tablets and to portrait elsewhere, setting requestedOrientation
 * before super.onCreate runs.
 */
package com.rennotec.ui.base.activity

import ag.sportradar.android.spott.isTablet
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.rennotec.R
import timber.log.Timber

abstract class BaseOrientationLockedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        applyOrientationDefault()
        super.onCreate(savedInstanceState)
    }

    private fun applyOrientationDefault() {
        // Reads windowIsTranslucent from AppTheme; when it is true on Android 8.0 (API 26) the
        // orientation request is skipped and only a warning is logged, otherwise the lock from
        // initialScreenOrientation is applied.
        val a = theme.obtainStyledAttributes(R.style.AppTheme, arrayOf(android.R.attr.windowIsTranslucent).toIntArray())
        val hasTranslucentBackground = a.getBoolean(0, false)
        a.recycle()
        if (hasTranslucentBackground && Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            Timber.w("Translucency and orientation change is unavailable in Android 8")
        } else {
            requestedOrientation = initialScreenOrientation
        }
    }

    protected val initialScreenOrientation: Int
        get() = if (isTablet) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
}
