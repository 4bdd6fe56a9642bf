/*
 * Sizes a Picasso LruCache from the per-process heap limit that ActivityManager reports for this
 * app.
 */
package app.di

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import com.squareup.picasso.LruCache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object MemoryCacheDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LruCache {
        val am = scope.androidContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val isLargeHeap =
            (scope.androidContext().getApplicationInfo().flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
        // The manifest's largeHeap flag selects largeMemoryClass instead of memoryClass, and both
        // values are in megabytes.
        val memoryClass = if (isLargeHeap) am.largeMemoryClass else am.memoryClass

        // Use 1/4th of the available memory for this memory cache.
        val cacheSize = 1024 * 1024 * memoryClass.toLong() / 4
        return LruCache(cacheSize.toInt())
    }

}
