/*
 * Builds a LinkViewModel from lookup parameters, reading a String at position 0 and an Int at
 * position 1, so callers must pass both in that order.
 */
package app.di

import app.link.LinkViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BrandingViewModelDefinition : Function2<Scope, DefinitionParameters, LinkViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LinkViewModel = LinkViewModel(
        parameters.elementAt(0, String::class),
        parameters.elementAt(1, Int::class)
    )
}
