package app.storyteller.poll

// Marks the states a content page's view model posts (ContentViewModel.contentLiveData).
interface ContentItem
