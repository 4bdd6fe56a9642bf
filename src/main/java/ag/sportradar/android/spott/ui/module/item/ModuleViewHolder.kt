/*
 * Base view holder for module rows. A subclass implements bind for its Module type, while callers
 * holding only a Module go through tryBind. User actions are passed to an optional listener via
 * onAction. Rx subscriptions that subclasses add to compositeDisposable are cleared in unbind, and
 * the attach, detach, resume, pause and destroy hooks do nothing unless overridden.
 */
package ag.sportradar.android.spott.ui.module.item

import ag.sportradar.android.spott.api.model.Module
import ag.sportradar.android.spott.ui.module.ModulePageAction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

abstract class ModuleViewHolder<T: Module> : RecyclerView.ViewHolder {
    protected var onItemClickListener: ((ModulePageAction) -> Unit)? = null

    protected val compositeDisposable = CompositeDisposable()

    /**
     * The view is inflated with attachToRoot false because RecyclerView adds the item view to the
     * parent itself.
     */
    constructor(parent: ViewGroup, layoutRes: Int) : super(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
    constructor(itemView: View) : super(itemView)

    protected fun <T: View?> findViewById(id: Int): T =
        itemView.findViewById<T>(id)

    /**
     * A module of the wrong subclass throws ClassCastException once it reaches the subclass's
     * bind. That exception, and any other thrown by bind, is printed and swallowed, so the row
     * keeps whatever it showed before.
     */
    fun tryBind(module: Module) {
        try {
            bind(module as T)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun setActionListener(listener: ((ModulePageAction) -> Unit)?) {
        onItemClickListener = listener
    }

    protected fun onAction(action: ModulePageAction) {
        onItemClickListener?.invoke(action)
    }

    abstract fun bind(module: T)

    /**
     * clear disposes the current subscriptions but leaves the container usable, so the next bind
     * can add new ones.
     */
    open fun unbind() {
        compositeDisposable.clear()
    }

    open fun onViewAttached() {}
    open fun onViewDetached() {}

    open fun onDestroy() {}

    open fun onResume() {}
    open fun onPause() {}
}
