package com.rennotec.ui.player

import ag.sportradar.android.spott.api.model.Channel
import ag.sportradar.android.spott.api.model.Config
import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.ui.player.PlayerView

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.rennotec.databinding.LnPlayerBinding

/**
 * The app's player screen part (R.layout.ln_player): the player and its overlay under a toolbar
 * with the video title, and a close button that finishes the hosting activity.
 */
class LNPlayerView(private val context: Context) : PlayerView {

    private val binding = LnPlayerBinding.inflate(LayoutInflater.from(context))

    init {
        binding.closeButton.setOnClickListener { (context as? Activity)?.finish() }
    }

    override fun view(): View = binding.root

    override fun playerContainer(): ViewGroup = binding.playerContainer

    override fun playerOverlayContainer(): ViewGroup? = binding.playerOverlayContainer

    override fun onPiPModeChanged(isInPiPMode: Boolean) {
        // In picture-in-picture only the player stays.
        binding.toolbar.isVisible = !isInPiPMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {}

    override fun onDestroy() {}

    override fun onVideoChanged(video: Video?) {
        binding.toolbar.title = video?.title
    }

    override fun onChannelChanged(channel: Channel?) {}

    override fun onConfigLoaded(config: Config?) {}

    override fun toggleToolbarCloseVisibility(showToolbarClose: Boolean) {
        binding.closeButton.isVisible = showToolbarClose
    }
}
