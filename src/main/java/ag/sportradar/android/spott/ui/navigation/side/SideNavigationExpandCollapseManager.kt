package ag.sportradar.android.spott.ui.navigation.side

import ag.sportradar.android.spott.R

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Class that manages expanding and collapsing children of Side Menu injected view.
 *
 * @property context [Context] used for resources and preferences
 * @property nav [SideNavigationAdapter.Nav] representing children we're expanding/collapsing.
 * @property arrow to do animation on rotation on interactive action
 * @property children to do animation in height
 */
class SideNavigationExpandCollapseManager(
    private val context: Context,
    private val nav: SideNavigationAdapter.Nav,
    private val arrow: View,
    private val children: ViewGroup
) {

    /** Size for child row */
    private val childSize: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.navigation_item_child_height) }

    /** [AnimatorSet] that drives the animation for row expansion and collapse */
    private val animatorSet = AnimatorSet()

    /** Applies the stored expanded state to the arrow and the children container */
    init {
        // A stored expanded state counts only when there are children; without children the arrow
        // is hidden.
        val hasChildren = nav.children.isNotEmpty()
        val expandState = areChildrenExpanded() && hasChildren

        arrow.visibility = if (hasChildren) View.VISIBLE else View.GONE
        arrow.rotation = if (expandState) 180f else 0f
        children.visibility = if (expandState) View.VISIBLE else View.GONE
        // Expanded height is one fixed row height per child, e.g. 3 children at 48px give 144px;
        // collapsed is 0.
        setChildrenSize(if (expandState) children.childCount * childSize else 0)
    }

    /**
     * Expand/collapse children animating afterwards.
     *
     * @param animate Should we perform animation or not.
     */
    fun toggleChildren(animate: Boolean) {
        // The state is read from preferences, so toggling flips the persisted value for this nav
        // item.
        if (areChildrenExpanded()) collapseChildren(animate) else expandChildren(animate)
    }

    /**
     * Collapse children, and animate if needed.
     *
     * @see [AnimatorSet] and [ValueAnimator] for used animator class.
     */
    private fun collapseChildren(animate: Boolean) {
        // The state is saved before animating, so a toggle during the animation reverses
        // direction.
        setChildrenExpandedState(false)
        if (animate) {
            // Listeners are removed before cancel, because cancel fires onAnimationEnd; otherwise
            // a cancelled collapse could hide the children of a new expand.
            animatorSet.removeAllListeners()
            animatorSet.cancel()
            val rotateArrow = ObjectAnimator.ofFloat(arrow, "rotation", arrow.rotation, 0f)
            // Starting from the current height lets a reversed animation continue from where the
            // last one stopped.
            val collapse = ValueAnimator.ofInt(children.height, 0).apply {
                addUpdateListener { setChildrenSize(this.animatedValue as Int) }
            }
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // Hidden only after the height reaches 0, so the shrink stays visible.
                    children.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {
                    // Kept visible while shrinking, even if it was GONE before.
                    children.visibility = View.VISIBLE
                }

            })
            animatorSet.playTogether(rotateArrow, collapse)
            animatorSet.start()
        } else {
            arrow.rotation = 0f
            children.visibility = View.GONE
        }
    }

    /**
     * Method that adds animator listener built from the given callbacks.
     *
     * Callbacks that are not given do nothing.
     */
    private fun addListener(
        animator: Animator,
        onEnd: (Animator) -> Unit = {},
        onStart: (Animator) -> Unit = {},
        onCancel: (Animator) -> Unit = {},
        onRepeat: (Animator) -> Unit = {}
    ): Animator.AnimatorListener {
        val listenerImpl = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = onRepeat(animator)
            override fun onAnimationEnd(animator: Animator) = onEnd(animator)
            override fun onAnimationCancel(animator: Animator) = onCancel(animator)
            override fun onAnimationStart(animator: Animator) = onStart(animator)
        }
        animator.addListener(listenerImpl)
        return listenerImpl
    }

    /**
     * Sets size of the children container [ViewGroup].
     *
     * @see children
     */
    private fun setChildrenSize(expandState: Int) {
        // The params are reassigned because changing height alone does not request a new layout.
        children.layoutParams.apply {
            height = expandState
        }.also {
            children.layoutParams = it
        }
    }

    /**
     * Expand children, and animate if needed.
     *
     * @see [AnimatorSet] and [ValueAnimator] for used animator class.
     */
    private fun expandChildren(animate: Boolean) {
        setChildrenExpandedState(true)
        if (animate) {
            // Same ordering as in collapse: drop old listeners, then cancel, so the old end
            // callback does nothing.
            animatorSet.removeAllListeners()
            animatorSet.cancel()
            val rotateArrow =
                ObjectAnimator.ofFloat(arrow, "rotation", arrow.rotation, 180f)
            // The target is the full height of all children, e.g. 4 children at 48px give 192px.
            val collapse = ValueAnimator.ofInt(
                children.height,
                childSize * children.childCount
            ).apply {
                addUpdateListener { setChildrenSize(this.animatedValue as Int) }
            }
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {
                    children.visibility = View.VISIBLE
                }

            })
            animatorSet.playTogether(rotateArrow, collapse)
            animatorSet.start()
        } else {
            arrow.rotation = 180f
            children.visibility = View.VISIBLE
        }
    }

    /**
     * Returns SharedPreference value if the [nav]'s children are expanded or not.
     */
    private fun areChildrenExpanded(): Boolean =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getBoolean("navigation_children_expanded_${nav.navItem.id}", false)

    /**
     * Sets SharedPreference value of whether the [nav]'s children are expanded or not.
     */
    private fun setChildrenExpandedState(areChildrenExpanded: Boolean) =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putBoolean("navigation_children_expanded_${nav.navItem.id}", areChildrenExpanded)
            .apply()

}
