package delegates

// Thrown when a stories row is not hosted by a FragmentActivity.
class ActivityRequiredException : IllegalStateException("StorytellerRowView needs a FragmentActivity context")
