package app.lorrevan.loader

import app.logging.LoggingService
import com.squareup.picasso.Picasso
import com.torsano.domain.MainTheme
import com.torsano.domain.RowViewTheme
import com.torsano.domain.Story
import com.torsano.domain.StorytellerRowViewCellType
import com.torsano.domain.StorytellerRowViewStyle

/**
 * Adds nothing and passes every argument unchanged, but LorreVanSpacingDecoration only applies
 * spacing when the adapter is this type.
 */
open class LorreVanAdapter2(
    stories: MutableList<Story>,
    uiStyle: StorytellerRowViewStyle,
    mainTheme: MainTheme,
    rowTheme: RowViewTheme,
    cellType: StorytellerRowViewCellType,
    strokeWidth: Float,
    loggingService: LoggingService,
    mainImageLoader: Picasso,
    fastImageLoader: Picasso,
): LorreVanAdapter(
    stories,
    uiStyle,
    mainTheme,
    rowTheme,
    cellType,
    strokeWidth,
    loggingService,
    mainImageLoader,
    fastImageLoader
)
