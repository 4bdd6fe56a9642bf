/*
 * When the image is ready, tags the fragment's header profile image with the hash code of the
 * story's profile picture URI. Nothing happens if the binding is null.
 */
package app.story

import app.story.ui.StoryImageCallback

internal class ProfilePictureLoadCallback(
    private val holder: StoryFragment,
    private val storyItem: StoryData
) : StoryImageCallback {
    override fun onReady() {
        holder.binding?.storytellerStoryFragmentHeaderProfileImage?.tag = storyItem.story.profilePictureUri.hashCode()
    }
}
