/*
 * List model for a mixed module whose elements implement Item. Type ties each item kind to four
 * things: an integer id, a key string, the model class for that kind, and the view holder class
 * that shows it.
 */
package ag.sportradar.android.spott.api.model

import ag.sportradar.android.spott.ui.module.item.channel.ModuleChannelItemViewHolder
import ag.sportradar.android.spott.ui.module.item.collection.ModuleCollectionItemViewHolder
import ag.sportradar.android.spott.ui.module.item.mixed.ModuleMixedItemViewHolder
import ag.sportradar.android.spott.ui.module.item.video.ModuleVideosBoxItemViewHolder
import kotlin.reflect.KClass

/**
 * Items of a mixed module; each JSON item names its kind in "teaserType".
 */
class MixedList : ArrayList<MixedList.Item>() {

    interface Item {
        val id: Int
    }

    /**
     * The ids (0, 1, 2) and the keys of the entries are all distinct, so either one can pick out a
     * single Type.
     */
    enum class Type(
        val id: Int,
        val key: String,
        val itemClass: KClass<out Item>,
        val viewHolderClass: KClass<out ModuleMixedItemViewHolder<out Item>>
    ) {
        Video(0, "video", ag.sportradar.android.spott.api.model.Video::class, ModuleVideosBoxItemViewHolder::class),
        Channel(1, "channel", ag.sportradar.android.spott.api.model.Channel::class, ModuleChannelItemViewHolder::class),
        /**
         * VerticalPromotion items are shown by the collection view holder, not by one of their
         * own.
         */
        VerticalPromotion(2, "vertical-promotion", ag.sportradar.android.spott.api.model.VerticalPromotion::class, ModuleCollectionItemViewHolder::class)
    }
}
