package app.story

import android.net.Uri

/**
 * Every event carries the story's position and id; only ThumbnailReady and Progress add a payload.
 */
sealed class StoryEvent(val index: Int, val storyId: String) {
    /**
     * Plain classes, not data classes, so two events compare by identity, not by fields.
     */
    class Started(index: Int, storyId: String) : StoryEvent(index, storyId)
    class ThumbnailReady(index: Int, storyId: String, val thumbnail: Uri) : StoryEvent(index, storyId)
    class Opened(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Dismissed(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Resumed(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Paused(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Shared(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Viewed(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Progress(index: Int, storyId: String, val progress: Float) : StoryEvent(index, storyId)
    class Skipped(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Liked(index: Int, storyId: String) : StoryEvent(index, storyId)
    class Completed(index: Int, storyId: String) : StoryEvent(index, storyId)
}
