/*
 * Checks how SearchVideosAdapter groups a list of videos into section and video rows, the grid
 * span each kind of row takes, and the single Empty row.
 */
package ag.sportradar.android.spott.ui.search

import ag.sportradar.android.spott.api.model.Video
import ag.sportradar.android.spott.api.parser.GsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchVideosAdapterTest {

    /**
     * A null distribution leaves the distributionType field out of the JSON, so the video has
     * none.
     */
    private fun video(id: Int, distribution: Int?) = GsonParser.create().fromJson(
        """{"id":$id,"startTime":"2026-01-02T10:00:00Z","skipSeconds":0""" +
            (distribution?.let { ""","distributionType":{"id":$it,"name":"x"}""" } ?: "") + "}",
        Video::class.java
    )

    private fun SearchVideosAdapter.types() =
        (0 until itemCount).map { SearchVideosAdapter.ViewType.values()[getItemViewType(it)] }

    @Test
    fun liveThenVideoSectionsAndTheEmptyRow() {
        // The argument 3 is the full-width span that a section row takes.
        val adapter = SearchVideosAdapter(3)
        // Four videos with distribution ids 2, 1, 2 and none.
        adapter.videos = listOf(video(1, 2), video(2, 1), video(3, 2), video(4, null))

        // Together they give two sections but only three video rows.
        assertEquals(
            listOf("Section", "Video", "Section", "Video", "Video"),
            adapter.types().map { it.name }
        )
        // Position 0 is a section, which spans all 3 columns; position 1 is a video, which takes
        // one.
        assertEquals(listOf(3, 1), listOf(adapter.spanCount(0), adapter.spanCount(1)))

        // Once empty is set, the adapter shows only the Empty row, whatever videos it holds.
        adapter.empty = true
        assertEquals(listOf(SearchVideosAdapter.ViewType.Empty), adapter.types())
    }
}
