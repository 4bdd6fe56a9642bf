/*
 * Shows an engagement widget built by the view model, a pinned-message area and, once a
 * leaderboard id arrives, a child leaderboard fragment. onViewCreated passes the pinned views to
 * the base class and adds each non-null widget the view model emits. onMelmeTixReady builds that
 * widget with this context and then wires the leaderboard observers. The open and closed
 * leaderboard states hide and show the widget, and child results go back to the view model.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.rennotec.R
import com.rennotec.databinding.FragmentEngagementWidgetBinding
import com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard.MelmeTixLeaderboardFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MelmeTixWidgetFragment :
    Hilt_MelmeTixWidgetFragment() {

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentEngagementWidgetBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fields belong to the base class; they are set again from the included
        // pinned-message layout each time a view is created.
        pinnedView = binding.inclPinned.root
        pinnedText = binding.inclPinned.tvPinnedMessage
        pinnedImage = binding.inclPinned.ivPinnedSponsor

        val widgetContainer = binding.widgetContainer
        viewModel.widget.observe(viewLifecycleOwner) { widgetView ->
            widgetView?.let(widgetContainer::addView)
        }
    }

    override fun onDestroyView() {
        // The widget holds this view's context, so the view model lets go of it with the view.
        viewModel.releaseWidget()
        super.onDestroyView()
    }

    override fun onMelmeTixReady(time: Long) {
        viewModel.createWidget(requireContext())
        prepareLeaderboard()
    }

    private fun prepareLeaderboard() {
        viewModel.leaderBoardState.observe(viewLifecycleOwner) {
            // Any other state, including null, leaves the widget's visibility as it is.
            when (it) {
                MelmeTixViewModel.LeaderBoardState.OPENED -> {
                    binding.widgetContainer.visibility = View.GONE
                }
                MelmeTixViewModel.LeaderBoardState.CLOSED -> {
                    binding.widgetContainer.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
        viewModel.leaderboardId.observe(viewLifecycleOwner) { leaderboardId ->
            leaderboardId?.let {
                // A null or empty id does nothing, so the margin change and the child fragment
                // appear only for a real id.
                if (leaderboardId.isNotEmpty()) {
                    binding.widgetContainer.let { widgetContainer ->
                        ConstraintSet().apply {
                            // clone copies the root's current constraints, only the widget's top
                            // margin is changed, and applyTo writes them back; this needs the root
                            // to be a ConstraintLayout.
                            clone(binding.root)
                            setMargin(
                                widgetContainer.id,
                                ConstraintSet.TOP,
                                widgetContainer.resources.getDimensionPixelSize(R.dimen.engagement_widget_margin_top)
                            )
                            applyTo(binding.root)
                        }
                    }

                    with(childFragmentManager) {
                        val leaderboardFragment =
                            fragments.filterIsInstance<MelmeTixLeaderboardFragment>().firstOrNull()
                        // A new leaderboard fragment is committed only when the left side is null,
                        // as it is when no MelmeTixLeaderboardFragment is among the children;
                        // otherwise the existing one is refreshed, not replaced.
                        leaderboardFragment?.refresh() ?: run {
                            beginTransaction().apply {
                                replace(
                                    binding.leaderboardContainer.id,
                                    MelmeTixLeaderboardFragment.createInstance(leaderboardId)
                                )
                                commit()
                            }
                        }
                    }
                }
            }
        }

        // Results that children set on this child fragment manager under LEADERBOARD_STATE reach
        // the view model together with their key.
        childFragmentManager.setFragmentResultListener(
            LEADERBOARD_STATE, viewLifecycleOwner
        ) { requestKey, result ->
            viewModel.subscribeToLeaderboardUpdates(requestKey, result)
        }
    }

    companion object LeaderboardConnection {
        const val LEADERBOARD_STATE = "leaderboard_state"
        const val LEADERBOARD_OPENED = "leaderboard_state_opened"
    }
}
