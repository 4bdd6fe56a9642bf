/*
 * Builds a ProcessUserActivityUseCase by resolving its six collaborators from the given Koin
 * scope. The definition parameters are ignored, so the result depends only on what the scope can
 * supply.
 */
package app.di

import app.activity.AddRequiredDataToUserActivityUseCase
import app.activity.CreateUserActivityUseCase
import app.activity.MapUserActivityUseCase
import app.activity.ProcessUserActivityUseCase
import app.activity.RecordActivityUseCase
import app.activity.RecordTrackingActivityUseCase
import app.activity.SendToClientUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ControllerFactory : (Scope, DefinitionParameters) -> Any {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {

        // Argument order must match the constructor. Koin's get throws when neither this scope nor
        // its linked scopes define the requested type.
        return ProcessUserActivityUseCase(
            scope.get<CreateUserActivityUseCase>(),
            scope.get<MapUserActivityUseCase>(),
            scope.get<AddRequiredDataToUserActivityUseCase>(),
            scope.get<SendToClientUseCase>(),
            scope.get<RecordTrackingActivityUseCase>(),
            scope.get<RecordActivityUseCase>(),
        )
    }
}
