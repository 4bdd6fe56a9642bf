package app.reading

import com.torsano.services.storage.Settings

// The saved settings and the failed-load flag (StorytellerPrefsStore).
interface StoryEventBus {
    var settings: Settings?
    var isSettingsFailure: Boolean
}
