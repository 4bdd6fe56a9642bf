/*
 * Builds ShareLauncher with the resolving Scope itself, the Android context and two more
 * dependencies resolved by type.
 */
package app.di

import app.story.ui.ShareLauncher
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ShareLauncherDefinition: Scope.(parameters: DefinitionParameters) -> ShareLauncher = {
    ShareLauncher(
        this,
        androidContext(),
        get(),
        get(),
    )
}
