/*
 * Builds a SendToClientUseCase around the ContentDelegate resolved from the scope; definition
 * parameters are unused.
 */
package app.di

import app.activity.SendToClientUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.story.ui.ContentDelegate

object ItemFactory : (Scope, DefinitionParameters) -> Any {
    /**
     * Resolution works only in a scope that holds those binder definitions, either directly or
     * through a linked scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        // ContentDelegate is bound together with DelegatingActivityListener in
        // LorreVanEventBinder.
        return SendToClientUseCase(scope.get<ContentDelegate>())
    }
}
