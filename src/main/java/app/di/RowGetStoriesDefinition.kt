/*
 * Builds GetStories for the row from one dependency resolved by type.
 */
package app.di

import app.stories2.GetStories

val rowGetStoriesDefinition : ScopeDefinition = { scope, parameters ->
    GetStories(scope.get())
}
