/*
 * Builds a new LorreVanViewModel on every call, resolving each dependency from the row view's
 * rowScope by the type of the constructor parameter.
 */
package com.torsano.ui.row

internal class LorreVanViewModelFactory(private val rowView: StorytellerRowView) :
    () -> LorreVanViewModel {

        override fun invoke(): LorreVanViewModel = rowView.rowScope.let { s ->
        LorreVanViewModel(
            scope = s,
            downloadService = s.get(),
            storiesRowRepo = s.get(),
            storyService = s.get(),
            prefsService = s.get(),
            loggingService = s.get(),
            getStoriesAndAdsUseCase = s.get(),
            containsStoryUseCase = s.get(),
        )

    }
}
