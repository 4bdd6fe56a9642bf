/*
 * Pager states: initial, load complete with the page to start on, and page changed to a given
 * page.
 */
package app.story

import com.torsano.domain.Page

internal sealed class PagerState {
    object Initial : PagerState()

    data class LoadComplete(val startingPage: Page) : PagerState()

    data class PageChanged(val page: Page) : PagerState()
}
