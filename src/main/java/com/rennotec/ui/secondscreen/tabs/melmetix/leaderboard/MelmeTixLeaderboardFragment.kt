/*
 * Shows a collapsible leaderboard made of a header, a pinned row for the current user and a full
 * list held in a ViewStub. It is driven by view-model LiveData observed on the view lifecycle.
 * Tapping the name toggles the show-full flag, which rotates the arrow, sets the fade, notifies
 * the parent through a fragment result and shows or hides the list. The list's observers and
 * adapter are wired only when the stub is first inflated; later toggles just change its
 * visibility.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.rennotec.databinding.FragmentEngagementLeaderboardBinding
import com.rennotec.databinding.ViewLeaderboardFullBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MelmeTixLeaderboardFragment :
    Hilt_MelmeTixLeaderboardFragment() {

    @Inject
    lateinit var adapter: MelmeTixLeaderboardAdapter

    private val leaderboardViewModel: MelmeTixLeaderboardViewModel by viewModels()

    /**
     * Non-null only once the stub has been inflated for the current view, which tells
     * prepareFullLeaderboards whether to inflate or just show.
     */
    private var leaderboardEntriesBinding: ViewLeaderboardFullBinding? = null

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentEngagementLeaderboardBinding {
        return FragmentEngagementLeaderboardBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leaderboardViewModel.leaderboardName.observe(viewLifecycleOwner) {
            binding.tvLeaderboardName.text = it
        }
        leaderboardViewModel.leaderBoardEntries.observe(viewLifecycleOwner) {
            // With no entries, the whole leaderboard, header included, is hidden.
            binding.root.isGone = it.isEmpty()
        }
        binding.tvLeaderboardName.setOnClickListener {
            leaderboardViewModel.toggleFullLeaderBoard()
        }
        leaderboardViewModel.leaderBoardShowFull.observe(viewLifecycleOwner) {
            binding.ivLeaderboardExp.rotation =
                if (it) 0f else 180f
            prepareFullLeaderboards(it)
        }
        leaderboardViewModel.myLeaderboardEntry.observe(viewLifecycleOwner) {
            // A null entry hides the pinned row; otherwise it reuses the adapter's row styling
            // with isMe forced to true.
            binding.inclLeaderboardMe.root.isGone = it == null
            if (it != null) {
                adapter.prepareItem(binding.inclLeaderboardMe, it, true)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared with the view so that a recreated view inflates its own stub rather than keeping
        // views from the destroyed one.
        leaderboardEntriesBinding = null
        super.onDestroyView()
    }

    private fun prepareFullLeaderboards(show: Boolean) {
        // The fade is shown only while expanded, and then only if the pinned user row is visible.
        binding.vLeaderboardFade.isVisible =
            if (show) binding.inclLeaderboardMe.root.isVisible else false
        // Sent on every emission, including the first, so the parent always learns the current
        // open state.
        setFragmentResult("leaderboard_state", bundleOf("leaderboard_state_opened" to show))
        if (show) {
            leaderboardEntriesBinding?.let {
                it.root.visibility = View.VISIBLE
            } ?: run {
                // Registered before inflate() below, since the listener receives the inflated
                // view; inside it, binding is the list's own binding and not the fragment's.
                binding.stubLeaderboardFull.setOnInflateListener { _, inflated ->
                    val binding = ViewLeaderboardFullBinding.bind(inflated).also {
                        leaderboardEntriesBinding = it
                    }
                    with(binding) {
                        leaderboardViewModel.leaderboardRank.observe(viewLifecycleOwner) {
                            tvLeaderboardHeaderRank.text = it
                        }
                        leaderboardViewModel.leaderboardMembers.observe(viewLifecycleOwner) {
                            tvLeaderboardHeaderMembers.text = it
                        }
                        leaderboardViewModel.leaderboardScore.observe(viewLifecycleOwner) {
                            tvLeaderboardHeaderScore.text = it
                        }
                        // Set before items arrive so the first bind already knows which entry is
                        // the user's.
                        adapter.userLeaderboardEntryDelegate =
                            leaderboardViewModel::isLeaderboardEntryMine
                        rvLeaderboards.adapter = adapter
                        leaderboardViewModel.leaderBoardEntries.observe(viewLifecycleOwner) {
                            adapter.items = it
                        }
                    }
                }
                binding.stubLeaderboardFull.inflate()
            }
        } else {
            // If the stub was never inflated, there is nothing to hide and this does nothing.
            leaderboardEntriesBinding?.root?.isGone = true
        }
    }

    fun refresh() {
        leaderboardViewModel.refresh()
    }

    companion object {

        /**
         * Puts the id into arguments under LEADERBOARD_ID, which the framework keeps across
         * fragment recreation.
         */
        fun createInstance(leaderboardId: String) =
            MelmeTixLeaderboardFragment().apply {
                arguments = bundleOf(LEADERBOARD_ID to leaderboardId)
            }

        private const val LEADERBOARD_ID = "leaderboard_id_"
    }
}
