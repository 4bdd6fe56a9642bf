/*
 * Groups the stories-and-ads use case, the percentage calculator and the vote tracker; it has no
 * methods.
 */
package app.stories2

import app.reading.AnalyticsTracker

class PollUseCases(
    val getStoriesAndAdsUseCase: GetStoriesAndAds,
    val calculatePollAnswersPercentUseCase: CalculatePollPercent,
    val inMemoryVoteService: AnalyticsTracker
)
