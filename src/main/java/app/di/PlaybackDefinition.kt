package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.storyteller.poll.PlayerManager

object PlaybackDefinition : Function2<Scope, DefinitionParameters, PlayerManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PlayerManager {
        // Needs an Android context registered with Koin; the video cache and the priority task
        // manager come from the definition's scope.
        return PlayerManager(
            scope.androidContext(),
            scope.get(),
            scope.get(),
        )
    }
}
