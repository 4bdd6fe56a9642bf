package app.stories

import com.torsano.domain.Story

// Holds the loaded stories (DefaultStoryContainer).
abstract class SettingsStore {
    abstract var stories: List<Story>
}
