/*
 * Builds LinkOpener for Koin with the Android context registered on the Koin application.
 */
package app.di

import app.story.ui.LinkOpener
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LinkOpenerDefinition: Scope.(parameters: DefinitionParameters) -> LinkOpener = {
    LinkOpener(context = androidContext())
}
