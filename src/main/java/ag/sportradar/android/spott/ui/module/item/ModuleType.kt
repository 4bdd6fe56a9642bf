/*
 * Describes each kind of page module by a numeric id, a string key, the Module subclass it carries
 * and the view holder class that renders it. The companion lookups resolve an entry by id, by key,
 * or by key together with module class, always comparing keys without regard to case. Several
 * entries share Module.MixedContent and ModuleMixedViewHolder and differ only by key. ContentBox
 * and ContentBoxEndpoint share the key "content-box", so a lookup by key alone cannot tell them
 * apart, while the key-plus-class lookup can.
 */
package ag.sportradar.android.spott.ui.module.item

import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.ui.module.item.contentbox.ModuleContentBoxEndpointViewHolder
import ag.sportradar.android.spott.ui.module.item.contentbox.ModuleContentBoxViewHolder
import ag.sportradar.android.spott.ui.module.item.horizontal.ModuleHorizontalPromotionViewHolder
import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedViewHolder
import ag.sportradar.android.spott.ui.module.item.search.ModuleSearchViewHolder
import ag.sportradar.android.spott.ui.module.item.singlepromotion.ModuleSinglePromotionViewHolder
import ag.sportradar.android.spott.ui.module.item.storyteller.ModuleStoryTellerViewHolder
import ag.sportradar.android.spott.ui.module.item.teaser.ModuleTeaserBoxViewHolder
import ag.sportradar.android.spott.ui.module.item.text.ModuleTextViewHolder
import ag.sportradar.android.spott.ui.module.item.vertical.ModuleVerticalPromotionViewHolder
import ag.sportradar.android.spott.ui.module.item.video.single.ModuleSingleVideoViewHolder

import timber.log.Timber

import kotlin.reflect.KClass

/**
 * The id is matched exactly by find(Int), and the key is matched case-insensitively by the string
 * lookups.
 */
enum class ModuleType(
    val id: Int,
    val key: String,

    val moduleClass: KClass<out Module>,
    val viewHolderClass: KClass<out ModuleViewHolder<out Module>>) {

    Teaser(0, "teaser", Module.TeaserContent::class, ModuleTeaserBoxViewHolder::class),
    VideoLane(1, "horizontal-box", Module.MixedContent::class, ModuleMixedViewHolder::class),
    UpcomingLive(2, "upcoming-live", Module.MixedContent::class, ModuleMixedViewHolder::class),
    TextBlock(3, "text-block", Module.TextBlockContent::class, ModuleTextViewHolder::class),
    VerticalPromotion(4, "vertical-promotion", Module.MixedContent::class, ModuleVerticalPromotionViewHolder::class),
    HorizontalPromotion(5, "horizontal-promotion", Module.MixedContent::class, ModuleHorizontalPromotionViewHolder::class),
    ContentBox(6, "content-box", Module.ContentBoxContent::class, ModuleContentBoxViewHolder::class),
    SinglePromotion(7, "single-promotion", Module.SinglePromotion::class, ModuleSinglePromotionViewHolder::class),
    SingleVideo(8, "single-video", Module.SingleVideoContent::class, ModuleSingleVideoViewHolder::class),
    Search(9, "search", Module.SearchModule::class, ModuleSearchViewHolder::class),
    /**
     * TYPE_CONTENT_BOX equals the ContentBox key, so only moduleClass distinguishes this entry
     * from ContentBox.
     */
    ContentBoxEndpoint(10, ModuleTypeName.TYPE_CONTENT_BOX, Module.ContentBoxEndpointModule::class, ModuleContentBoxEndpointViewHolder::class),
    StoryTeller(11, "story-teller", Module.StoryTellerModule::class, ModuleStoryTellerViewHolder::class);

    companion object {
        /**
         * Ids run 0 to 11 with no repeats, so at most one entry matches, and an unknown id such as
         * 12 gives null.
         */
        fun find(id: Int) =
            values().firstOrNull { t ->
                t.id == id
            }

        /**
         * For "content-box", findAll returns ContentBox and ContentBoxEndpoint, a warning is
         * logged, and ContentBox is returned because it is declared first; an unknown key gives
         * null.
         */
        fun find(key: String): ModuleType? {
            val all = findAll(key)
            if(all.size > 1) {
                Timber.w("More than 1 module is registered under specified type:$key")
            }

            return all.firstOrNull { t -> t.key.equals(key, true) }
        }

        /**
         * Both parts must match, so ("content-box", ContentBoxEndpointModule::class) gives
         * ContentBoxEndpoint, and ("teaser", MixedContent::class) gives null.
         */
        fun find(type: String, clazz: KClass<out Module>): ModuleType? {
            return values().firstOrNull { t ->
                t.moduleClass.equals(clazz) && t.key.equals(type, true)
            }
        }

        /**
         * Results keep declaration order, and a key with no entry yields an empty list.
         */
        fun findAll(key: String): List<ModuleType> =
            values().filter { t ->
                t.key.equals(key, true)
            }

    }
}
