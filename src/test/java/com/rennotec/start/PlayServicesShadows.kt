package com.rennotec.start

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's Google Play services: Robolectric's device has none, so the Cast framework's module
 * can't load. These shadows stand for a device with Play services and no Cast receiver around.
 */
@Implements(CastContext::class)
class ShadowCastContext {
    companion object {
        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context): CastContext? = null
    }
}

@Implements(CastButtonFactory::class)
class ShadowCastButtonFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun setUpMediaRouteButton(context: Context, button: MediaRouteButton) = Unit
    }
}
