package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.storyteller.poll.PlayerManager

object PlaybackDefinition : Function2<Scope, DefinitionParameters, PlayerManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PlayerManager {
        // Needs an Android context registered with Koin; the video cache and logger come from the
        // definition's scope.
        return PlayerManager(
            context = scope.androidContext(),
            videoCache = scope.get(),
            logger = scope.get(),
        )
    }
}
