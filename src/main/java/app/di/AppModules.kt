/*
 * Declares the Koin module that registers seven view models. Each view model is built by a
 * definition object passed through def, and Koin keeps each instance in the requesting owner's
 * ViewModelStore. Callers must pass parameters wherever a definition reads them.
 */
package app.di

import app.link.LinkViewModel
import app.progress.StoryProgressController
import app.start.StartPagerViewModel
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.content.MultimediaViewModel
import com.torsano.ui.pager.content.PollViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object AppModules {

    val viewModelModule = module {
        viewModel<StoryPagerViewModel>(definition = def(storyPagerViewModelDefinition))
        viewModel<StoryProgressController>(definition = def(storyProgressControllerDefinition))
        viewModel<StoryViewModel>(definition = def(StoryViewModelFactory2))
        viewModel<MultimediaViewModel>(definition = def(MultimediaViewModelFactory))
        viewModel<PollViewModel>(definition = def(PollViewModelFactory))
        viewModel<StartPagerViewModel>(definition = def(StoryViewModelFactory))
        // LinkViewModel needs two lookup parameters, a String first and an Int second, supplied by
        // the caller that requests it.
        viewModel<LinkViewModel>(definition = def(BrandingViewModelDefinition))
    }
}
