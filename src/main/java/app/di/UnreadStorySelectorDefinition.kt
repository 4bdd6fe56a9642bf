/*
 * Builds UnreadStorySelector in the ScopeDefinition form from one dependency resolved by type.
 */
package app.di

import app.stories.filter.UnreadStorySelector

val unreadStorySelectorDefinition: ScopeDefinition = { scope, parameters ->
    UnreadStorySelector(scope.get())
}
