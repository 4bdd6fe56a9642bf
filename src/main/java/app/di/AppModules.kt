package app.di

import app.link.LinkViewModel
import app.progress.StoryProgressController
import app.start.StartPagerViewModel
import com.torsano.ui.pager.StoryPagerViewModel
import com.torsano.ui.pager.StoryViewModel
import com.torsano.ui.pager.content.MultimediaViewModel
import com.torsano.ui.pager.content.PollViewModel
import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {

    /**
     * Each entry pairs a ViewModel type with the definition object that constructs it.
     */
    val viewModelModule = module {
        viewModel<StoryPagerViewModel>(definition = StoryPagerViewModelDefinition)
        viewModel<StoryProgressController>(definition = StoryProgressControllerDefinition)
        viewModel<StoryViewModel>(definition = StoryViewModelDefinition)
        viewModel<MultimediaViewModel>(definition = MultimediaViewModelDefinition)
        viewModel<PollViewModel>(definition = PollViewModelDefinition)
        viewModel<StartPagerViewModel>(definition = StartPagerViewModelDefinition)
        // LinkViewModel needs its String and Int supplied as parameters when it is injected.
        viewModel<LinkViewModel>(definition = BrandingViewModelDefinition)
    }
}
