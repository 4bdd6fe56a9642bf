/*
 * Shows the second-screen engagement tabs in a RecyclerView, and keeps the sponsor label and the
 * tab list in step with the activity-scoped SecondScreenViewModel. onViewCreated wires the sponsor
 * text first, then sets up the list: spacing decoration, adapter, click forwarding and the tab
 * feed. Each video emission resets the grid to a single span and, on tablets, swaps the phone
 * spacing for the tablet spacing. onResume shows or hides the loading overlay from
 * DeeplinkUtils.REDIRECT_TO_JOIN_LIVE.
 */
package com.rennotec.ui.secondscreen.main

import ag.sportradar.android.spott.isTablet
import ag.sportradar.android.spott.util.DeeplinkUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.rennotec.R
import com.rennotec.databinding.FragmentEngagementMainBinding
import com.rennotec.ui.base.BaseSpaceItemDecoration
import com.rennotec.ui.base.BaseSpaceItemDecoration.Companion.forGridLayoutSpanSpacing
import com.rennotec.ui.base.activity.BaseOrientationLockedActivity
import com.rennotec.ui.secondscreen.SecondScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SecondScreenMainFragment : Hilt_SecondScreenMainFragment() {

    /**
     * Scoped to the host activity, so this fragment shares its state with any other fragment of
     * the same activity that uses activityViewModels.
     */
    private val viewModel: SecondScreenViewModel by activityViewModels()

    @Inject
    lateinit var engagementTabsAdapter: SecondScreenTabsAdapter

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentEngagementMainBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareTranslations()
        prepareEngagements()
    }

    override fun onResume() {
        // The flag is read again on every resume, so the overlay matches its current value
        // whenever the user returns to this screen.
        binding.inclLoading.root.isVisible = DeeplinkUtils.REDIRECT_TO_JOIN_LIVE
        super.onResume()
    }

    private fun prepareTranslations() {
        viewModel.engagementSponsored.observe(viewLifecycleOwner) { binding.inclEngagementSponsor.tvEngagementSponsor.text = it }
    }

    private fun prepareEngagements() {
        val gridSpaceDecoration = BaseSpaceItemDecoration(
                R.dimen.engagement_item_space,
                R.dimen.engagement_item_space
            ).forGridLayoutSpanSpacing(
            R.dimen.engagement_item_space_span
        )

        val gridSpaceDecorationTablet = BaseSpaceItemDecoration(R.dimen.engagement_item_space).forGridLayoutSpanSpacing(
            R.dimen.engagement_item_space_span
        )

        // Single column layout; tablets swap to the tablet spacing decoration
        viewModel.video.observe(viewLifecycleOwner) {
            binding.rvEngagementTabs.apply {
                (layoutManager as GridLayoutManager).spanCount = 1
                if ((requireActivity() as BaseOrientationLockedActivity).isTablet) {
                    // Both decorations are removed before the tablet one is added. This keeps
                    // repeated video emissions from stacking spacing, and it drops the phone
                    // decoration added further down.
                    removeItemDecoration(gridSpaceDecoration)
                    removeItemDecoration(gridSpaceDecorationTablet)
                    addItemDecoration(gridSpaceDecorationTablet)
                }
            }
        }

        binding.rvEngagementTabs.addItemDecoration(gridSpaceDecoration)
        binding.rvEngagementTabs.adapter = engagementTabsAdapter
        engagementTabsAdapter.setOnItemClickListener(viewModel::launchEngagement)
        // The tab flow is observed through the view lifecycle, and each emission replaces the
        // adapter's whole item list.
        viewModel.contentEngagementTabs.asLiveData().observe(viewLifecycleOwner) {
            engagementTabsAdapter.items = it
        }
    }
}
