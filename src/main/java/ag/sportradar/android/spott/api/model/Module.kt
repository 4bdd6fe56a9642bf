/*
 * Models the typed modules a page is built from as a sealed hierarchy, so a when over Module can
 * cover every variant without an else branch. Every subclass forwards the shared id, type, layout,
 * title and description to the base constructor and adds its own content payload. None of them
 * passes slidesToShow, so each keeps the default "2" and slides yields 2.
 */
package ag.sportradar.android.spott.api.model

sealed class Module(
    val id: Int,
    val type: String,
    val layout: String?,
    val title: Translations<String>,
    val description: Translations<String>?,
    val slidesToShow: String = "2"
) {

    /**
     * Carries a plain list of videos with no filter.
     */
    class VideosContent(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: List<Video>
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    /**
     * Carries a MixedList plus an optional Filter; ContentBoxContent has exactly the same fields,
     * so code must tell the two apart by class rather than by shape.
     */
    class MixedContent(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: MixedList,
        val filter: Filter?
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    /**
     * Unlike MixedContent, the MixedList here may be null, and headlines hold a whole list of
     * strings per translation.
     */
    class TeaserContent(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: MixedList?,
        val image: String?,
        val headlines: Translations<List<String>>?
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    class TextBlockContent(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: List<TextBlock>
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    class VerticalPromotionContent(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: List<VerticalPromotion>
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    class ContentBoxContent(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: MixedList,
        val filter: Filter?
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    /**
     * Content is a list of videos; autoplay and showText have no defaults, so every construction
     * must supply both.
     */
    class SinglePromotion(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: List<Video>,
        val autoplay: Boolean,
        val showText: Boolean
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    /**
     * Holds exactly one Video rather than a list like VideosContent.
     */
    class SingleVideoContent(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: Video
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    class SearchModule(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: List<Search>
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    /**
     * Carries no content list at all, only the contentEndpoint string.
     */
    class ContentBoxEndpointModule(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val contentEndpoint: String
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    /**
     * Takes the same List<Search> payload as SearchModule.
     */
    class StoryTellerModule(
        id: Int,
        type: String,
        layout: String?,
        title: Translations<String>,
        description: Translations<String>?,
        val content: List<Search>
    ) : Module(id = id, type = type, layout = layout, title = title, description = description)

    /**
     * Parses slidesToShow on every read: a numeric string such as "3" gives 3, while a non-numeric
     * one such as "two" falls back to 1.
     */
    val slides: Int
        get() = slidesToShow.toIntOrNull() ?: 1
}
