package app.story.ui

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener

// Listens to a video page's player both as its event listener and as its analytics listener.
interface PlayerListener : Player.EventListener, AnalyticsListener
