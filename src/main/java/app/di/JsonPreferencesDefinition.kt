package app.di

import app.reading.JsonPrefsStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs the Android context plus a registered Json instance for serialization.
 */
val JsonPreferencesDefinition: Scope.(parameters: DefinitionParameters) -> JsonPrefsStore = {
    JsonPrefsStore(
        context = androidContext(),
        json = get(),
    )
}
