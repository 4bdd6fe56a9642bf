package ag.sportradar.android.spott.cast

import ag.sportradar.android.spott.App
import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

/**
 * The Cast framework reads its options from the class the manifest names; the receiver is the
 * application's player cast id.
 */
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions =
        CastOptions.Builder()
            .setReceiverApplicationId((context.applicationContext as? App)?.playerCastId.orEmpty())
            .build()

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null
}
