/*
 * Creates a ContentDownloader for Koin from the Android context registered with Koin plus one more
 * dependency resolved from the scope by type.
 */
package app.di

import download2.ContentDownloader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NetworkClientDefinition : Function2<Scope, DefinitionParameters, ContentDownloader> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ContentDownloader {
        return ContentDownloader(
            scope.androidContext(),
            scope.get()
        )
    }
}
