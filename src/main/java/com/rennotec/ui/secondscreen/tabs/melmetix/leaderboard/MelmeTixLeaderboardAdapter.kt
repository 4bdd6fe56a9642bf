/*
 * Binds leaderboard entries into row views and styles the current user's row in yellow. The
 * fragment sets userLeaderboardEntryDelegate, and onBindViewHolder asks it whether each entry is
 * the user's before passing that flag to prepareItem. The fragment also calls prepareItem directly
 * to fill its separate pinned row for the user.
 */
package com.rennotec.ui.secondscreen.tabs.melmetix.leaderboard

import ag.sportradar.android.spott.abbreviate
import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.rennotec.R
import com.rennotec.databinding.ItemLeaderboardEntryBinding
import com.rennotec.ui.base.binding.BaseRecyclerViewBindingAdapter
import com.rennotec.ui.base.binding.BindingViewHolder
import javax.inject.Inject

class MelmeTixLeaderboardAdapter @Inject constructor(
    context: Context
) : BaseRecyclerViewBindingAdapter<LeaderBoardEntry, ItemLeaderboardEntryBinding>(context) {

    /**
     * Decides whether an entry belongs to the current user; until replaced it answers false, so no
     * row gets the "me" styling.
     */
    var userLeaderboardEntryDelegate: (LeaderBoardEntry) -> Boolean = { false }

    override fun onCreateViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemLeaderboardEntryBinding {
        return ItemLeaderboardEntryBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemLeaderboardEntryBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val entry = items[position]
        val me = userLeaderboardEntryDelegate(entry)
        prepareItem(holder.binding, entry, me)
    }

    fun prepareItem(
        binding: ItemLeaderboardEntryBinding,
        entry: LeaderBoardEntry,
        isMe: Boolean
    ) {
        with(binding) {
            with(entry) {
                tvLeaderboardEntryRank.text = "$rank"
                tvLeaderboardEntryName.text = entry.getNickName(isMe)
                tvLeaderboardEntryScore.text = "$score"
                tvLeaderboardEntryAvatar.text = entry.profile_nickname.abbreviate()
            }
            // Both colours are set on every bind because recycled row views keep the styling of
            // the entry they last showed, so a non-user entry must reset yellow back to white and
            // blue.
            val textColor = ContextCompat.getColor(
                root.context,
                if (isMe) R.color.engagement_me_yellow else R.color.white
            )
            tvLeaderboardEntryRank.setTextColor(textColor)
            tvLeaderboardEntryName.setTextColor(textColor)
            tvLeaderboardEntryScore.setTextColor(textColor)
            tvLeaderboardEntryAvatar.setTextColor(textColor)
            vLeaderboardEntryHighlight.setBackgroundResource(if (isMe) R.color.engagement_me_yellow else R.color.ln_blue)
        }
    }

    private companion object {
        /**
         * Builds the shown name: nickname "ace" gives "(Me) ace" when me is true and "ace"
         * otherwise.
         */
        private fun LeaderBoardEntry.getNickName(me: Boolean = false) =
            StringBuilder().apply {
                if (me)
                    append("(Me) ")
                append(profile_nickname)
            }.toString()
    }
}
