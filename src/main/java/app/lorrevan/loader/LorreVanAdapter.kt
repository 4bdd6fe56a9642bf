package app.lorrevan.loader

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.logging.LoggingService
import app.story.ui.FontHelper
import app.story.ui.StoryImageCallback
import com.squareup.picasso.Picasso
import com.torsano.R
import com.torsano.domain.MainTheme
import com.torsano.domain.ReadStatus
import com.torsano.domain.RowViewTheme
import com.torsano.domain.Story
import com.torsano.domain.StorytellerRowViewCellType
import com.torsano.domain.StorytellerRowViewStyle
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import storyteller.ui.row.CardStoryItemViewHolder
import storyteller.ui.row.StoryItemViewHolder
import storyteller.ui.row.TextStoryItemViewHolder

/**
 * This is a recycler view adapter, responsible for displaying a row of stories on the screen.
 */
open class LorreVanAdapter(
    internal val stories: MutableList<Story>,
    var uiStyle: StorytellerRowViewStyle,
    var mainTheme: MainTheme,
    var rowTheme: RowViewTheme,
    var cellType: StorytellerRowViewCellType,
    var strokeWidth: Float,
    internal val loggingService: LoggingService,
    private val picasso: Picasso,
    private val fastPicasso: Picasso
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: LorreVanListener? = null

    init {
        // Story items are uniquely identified by their ID, see getItemId
        setHasStableIds(true)
    }

    /**
     * Creates an appropriate ring background drawable for a story item based on its read status.
     *
     * @param item The story to create the background for.
     * @return A gradient ring drawable with appropriate colors.
     */
    private fun Context.createRingBackground(item: Story): RingDrawable {
        return if (item.readStatus == ReadStatus.READ) {
            val readColor = ContextCompat.getColor(this, R.color.storyteller_lorreVan_watched)
            RingDrawable(resources.getDimension(R.dimen.storyteller_gradientRing_strokeWidth_readStory_round), readColor, readColor)
        } else {
            RingDrawable(
                resources.getDimension(R.dimen.storyteller_gradientRing_strokeWidth_unreadStory),
                rowTheme.getNewIndicatorBgPrimaryColor(this),
                rowTheme.getNewIndicatorBgSecondaryColor(this)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a StoryItemViewHolder; any other holder
        // type throws ClassCastException here.
        val itemViewHolder = holder as StoryItemViewHolder
        val element = stories[position]

        // Skip stories without an id
        if (element.id.isBlank()) return

        loggingService.log("${javaClass.simpleName}: onBindViewHolder, ${element.title} ${element.readStatus}")
        itemViewHolder.setContentVisible(true)

        // itemView.tag is set only when the profile image callback fires and is cleared in
        // onViewRecycled. Until then, binding the same story again runs in full.
        bindProfileImage(itemViewHolder, element)

        if (itemViewHolder is CardStoryItemViewHolder) {
            bindSquareStory(itemViewHolder, element)
        }

        // Prefetches the thumbnail into fastPicasso's cache with no target. The holder tag lets
        // onViewRecycled cancel it with cancelTag.
        fastPicasso.load(element.thumbnailUri)
            .tag(itemViewHolder)
            .fetch()

        updateUnreadState(itemViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is always cellType.value (see getItemViewType), so every item in one row gets
        // the same cell type.
        val itemViewHolder = when (StorytellerRowViewCellType.fromValue(viewType)) {
            StorytellerRowViewCellType.ROUND -> TextStoryItemViewHolder(
                inflater.inflate(R.layout.storyteller_item_view_story_round, parent, false)
            )

            StorytellerRowViewCellType.SQUARE -> CardStoryItemViewHolder(
                inflater.inflate(R.layout.storyteller_item_view_story_square, parent, false)
            )
        }
            .scale(strokeWidth)
            .applyStyle(uiStyle)
            .run {
                // This block's result, the value of applyRowTheme, is what gets returned as the
                // holder.
                val font = mainTheme.getFonts(parent.context)
                with(FontHelper) { itemView.applyFontToViews(font) }
                applyRowTheme(rowTheme)
            }

        return itemViewHolder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val vh = holder as StoryItemViewHolder
        super.onViewAttachedToWindow(vh)

        // View attached, setting the click listener
        vh.itemView.setOnClickListener(ThrottledClickListener(minIntervalMillis = 1000L) {
            val position = vh.bindingAdapterPosition
            // bindingAdapterPosition is -1 while the item is being removed or not yet laid out;
            // getOrNull then yields null and the click is dropped.
            val story = stories.getOrNull(position) ?: return@ThrottledClickListener

            val anchorView = findTransitionAnchor(vh.itemView)

            // The story is reported to the listener only after the pop animation ends, through
            // RowRefreshAction.
            playPopAnimation(
                vh.itemView.context,
                anchorView,
                RowRefreshAction(vh, vh.itemView, this@LorreVanAdapter, story)
            )
        })
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val vh = holder as StoryItemViewHolder
        super.onViewDetachedFromWindow(vh)

        // View detached, removing click listener
        vh.itemView.setOnClickListener(null)
    }

    /**
     * A [View.OnClickListener] wrapper that ignores rapid sequential clicks.
     *
     * Useful for preventing double-taps or multi-clicks from being interpreted as multiple intended actions.
     *
     * @property minIntervalMillis The minimum time (in milliseconds) required between two valid clicks.
     * @property listenerBlock The lambda to invoke when a valid click occurs.
     */
    private class ThrottledClickListener(
        private val minIntervalMillis: Long,
        private val listenerBlock: (View) -> Unit
    ) : View.OnClickListener {
        /**
         * Starting at 0 lets the first click always pass. With 1000 ms, clicks at t, t+400 and
         * t+1000 run the block at t and t+1000 only.
         */
        private var lastClickTime: Long = 0L

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime >= minIntervalMillis) {
                lastClickTime = currentTime
                listenerBlock.invoke(v)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val itemViewHolder = holder as StoryItemViewHolder
        super.onViewRecycled(itemViewHolder)

        itemViewHolder.setContentVisible(true)

        // Cancel any previous Picasso request tied to this ViewHolder
        picasso.cancelRequest(itemViewHolder.profileImageView)
        if (itemViewHolder is CardStoryItemViewHolder) {
            picasso.cancelRequest(itemViewHolder.profileContentView)
        }
        // Cancels the thumbnail prefetch that onBindViewHolder tagged with this holder.
        fastPicasso.cancelTag(itemViewHolder)

        // Clean up visuals to avoid showing stale content
        itemViewHolder.profileImageView.setImageDrawable(null)
        itemViewHolder.snapshotView.setImageBitmap(null)

        // Clear any stored tag that may associate this view with a story
        itemViewHolder.profileImageView.tag = null
        // Clearing the tag drops the association with the previous story.
        itemViewHolder.itemView.tag = null
    }

    /**
     * Plays the pop animation on a story item.
     *
     * @param context Context used to load the animation resource.
     * @param view The item view to animate.
     * @param onComplete Callback invoked once the animation finishes.
     */
    internal fun playPopAnimation(context: Context, view: View, onComplete: () -> Unit) {
        val anim = AnimationUtils.loadAnimation(context, R.anim.storyteller_pop)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) { onComplete() }
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        view.startAnimation(anim)
    }

    /**
     * Returns the view to be used as a transition anchor, depending on cell type.
     *
     * @param itemView The full item view.
     * @return The view used as transition anchor.
     */
    fun findTransitionAnchor(itemView: View): View = when (cellType) {
        // cellType is read when the click happens, not when the holder is created. Changing it
        // after holders exist looks up the other cell type's anchor id.
        StorytellerRowViewCellType.ROUND -> itemView.findViewById<View>(TextStoryItemViewHolder.iconGroupId)
        StorytellerRowViewCellType.SQUARE -> itemView.findViewById<View>(CardStoryItemViewHolder.cardViewId)
    }

    override fun getItemCount(): Int = stories.size

    override fun getItemId(position: Int): Long {
        // The stable id is the story id's String hash widened to Long, so it stays stable only as
        // long as story ids do.
        return stories[position].id.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int = cellType.value

    /**
     * Rebinds a [StoryItemViewHolder] that is updated with payloads, refreshing its images,
     * ring background and unread state.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Here the profile image is reloaded only for square cells.
        val viewHolder = holder as StoryItemViewHolder
        val story = stories[position]

        loggingService.log("${javaClass.simpleName}: onBindViewHolder with payloads, story = ${story.title}, read status = ${story.readStatus}")

        if (viewHolder is CardStoryItemViewHolder) {
            bindProfileImage(viewHolder, story)
            bindSquareStory(viewHolder, story)
        }

        // Round cells get their ring right away here; the full bind sets it only once the profile
        // image is ready.
        viewHolder.imageBorderView.background = viewHolder.itemView.context.createRingBackground(story)

        fastPicasso.load(story.thumbnailUri)
            .tag(viewHolder)
            .fetch()

        updateUnreadState(viewHolder, position)
        // The default payload overload calls the two-argument onBindViewHolder, which then runs
        // the full bind.
        super.onBindViewHolder(viewHolder, position, payloads)
    }

    private fun bindSquareStory(
        holder: CardStoryItemViewHolder,
        story: Story
    ) {
        // Remove elevation until the image is loaded
        holder.cardView.elevation = 0f

        val context = holder.itemView.context

        // Image loading
        val errorPlaceholderResId = when (uiStyle) {
            StorytellerRowViewStyle.AUTO -> {
                if (holder.isNight) R.drawable.storyteller_bg_gradient_loading_dark else R.drawable.storyteller_bg_gradient_loading_light
            }

            StorytellerRowViewStyle.LIGHT -> R.drawable.storyteller_bg_gradient_loading_light
            StorytellerRowViewStyle.DARK -> R.drawable.storyteller_bg_gradient_loading_dark
        }

        picasso.load(story.thumbnailUri)
            .noFade()
            .error(errorPlaceholderResId) // drawable displayed if the image fails to load
            .placeholder(errorPlaceholderResId) // drawable displayed while loading
            .into(holder.profileContentView, object : StoryImageCallback {
                override fun onReady() {
                    // The title is shown and elevation restored only once the thumbnail callback
                    // fires. Until then the card stays flat with the placeholder.
                    holder.setContentVisible(false)
                    holder.titleView.text = story.title

                    // Restore elevation after image load is complete
                    holder.cardView.elevation =
                        context.resources.getDimension(R.dimen.storyteller_storiesRow_item_elevation)

                }
            })
    }

    private fun bindProfileImage(
        holder: StoryItemViewHolder,
        story: Story
    ) {
        val fallbackResId = when (holder) {
            is TextStoryItemViewHolder -> R.drawable.storyteller_bg_story_pic_gradient_round
            is CardStoryItemViewHolder -> R.drawable.storyteller_bg_story_pic_round
            else -> -1
        }

        // Profile pic loading
        picasso.load(story.profilePictureUri)
            .transform(CropCircleTransformation())
            .noFade()
            .error(fallbackResId) // drawable displayed if the image fails to load
            .placeholder(fallbackResId) // drawable displayed while loading
            .into(holder.profileImageView, object : StoryImageCallback {
                /**
                 * Called once the profile picture request has finished.
                 */
                override fun onReady() {
                    // The ring, tag and transition name are set only here, so a holder counts as
                    // bound only after its profile image request completes.
                    holder.imageBorderView.background =
                        holder.itemView.context.createRingBackground(story)

                    holder.itemView.tag = story.id

                    // The story id becomes the anchor's transition name, so each item in the row
                    // gets a distinct name.
                    findTransitionAnchor(holder.itemView).transitionName = story.id // Hero transition

                    // Square cells set their title in bindSquareStory's thumbnail callback
                    // instead.
                    if (holder !is CardStoryItemViewHolder) {
                        holder.setContentVisible(false)
                        holder.titleView.text = story.title
                    }
                }
            })
    }

    private fun updateUnreadState(
        holder: StoryItemViewHolder,
        position: Int
    ) {
        val story = stories[position]
        // A story with an empty id never shows as unread. Read round cells dim the title to 0.7
        // alpha, and read square cells hide the indicator.
        val isUnread = !story.isRead() && story.id.isNotEmpty()

        when (holder) {
            is CardStoryItemViewHolder -> {
                holder.readStatusIndicator.visibility = if (isUnread) View.VISIBLE else View.GONE
            }

            is TextStoryItemViewHolder -> {
                holder.titleView.alpha = if (isUnread) 1f else 0.7f
            }
        }
    }
}
