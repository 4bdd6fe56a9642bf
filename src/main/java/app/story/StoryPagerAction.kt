package app.story

/**
 * What the pager activity is asked to do: Stop closes the pager on the named story; Reset tells
 * that the pager is being reset on the current story.
 */
internal sealed class StoryPagerAction(val stopStoryId: String) {
    class Stop(storyId: String) : StoryPagerAction(storyId)
    class Reset(val storyIndex: Int, storyId: String) : StoryPagerAction(storyId)
}
