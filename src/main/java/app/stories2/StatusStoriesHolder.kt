/*
 * Only holds the status-aware stories-and-ads use case; its companion object is empty.
 */
package app.stories2

class StatusStoriesHolder(val getStoriesAndAdsWithStatusUseCase: GetStoriesAndAdsWithStatus) {

    companion object
}
