package app.di

import app.progress.StoryProgressController

// Parameters: story id.
val storyProgressControllerDefinition : ScopeDefinition = { _, parameters ->
    StoryProgressController(
        parameters.elementAt<String>(0, String::class)
    )
}
