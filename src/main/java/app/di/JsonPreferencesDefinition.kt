/*
 * Koin definition that builds a StorytellerPrefsStore from the Android context and the Json
 * resolved from the same scope.
 */
package app.di

import app.reading.StorytellerPrefsStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val JsonPreferencesDefinition: Scope.(parameters: DefinitionParameters) -> StorytellerPrefsStore = {
    StorytellerPrefsStore(
        context = androidContext(),
        json = get(),
    )
}
