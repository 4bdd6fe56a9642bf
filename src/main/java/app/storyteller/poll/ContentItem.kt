package app.storyteller.poll

// What a content page's view model posts on contentLiveData: an image to show or a playback event.
interface ContentItem
