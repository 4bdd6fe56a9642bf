/*
 * Creates a lenient Json. Unknown keys are skipped, and nulls or unknown enum values fall back to
 * property defaults instead of failing decoding.
 */
package app.di

import kotlinx.serialization.json.Json
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object JsonProvider : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ) = Json {
        coerceInputValues = true
        ignoreUnknownKeys = true
    }
}
