/*
 * Adapter over a list of mixed view models in which the row type is the layout resource id itself.
 * getItemViewType maps each model class to its layout, and onCreateViewHolder inflates that id
 * directly. Each bind finds the shared text view and fills it by model type. Channel rows also
 * link their switch to the model.
 */
package ag.sportradar.android.spott.ui.notifications

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.ui.notifications.model.NotificationsChannelViewModel
import ag.sportradar.android.spott.ui.notifications.model.NotificationsFooterViewModel
import ag.sportradar.android.spott.ui.notifications.model.NotificationsHeaderViewModel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the notifications page: header, one switch row per channel, footer.
 */
class NotificationsAdapter : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {

    private var viewModels: List<Any> = emptyList()

    fun setViewModels(viewModels: List<Any>) {
        this.viewModels = viewModels
        notifyDataSetChanged()
    }

    override fun getItemCount() = viewModels.size

    /**
     * Any model that is neither a header nor a channel gets the footer layout. Bind sets its text
     * only if it really is a NotificationsFooterViewModel.
     */
    override fun getItemViewType(position: Int) = when (viewModels[position]) {
        is NotificationsHeaderViewModel -> R.layout.notifications_header
        is NotificationsChannelViewModel -> R.layout.notifications_channel
        else -> R.layout.notifications_footer
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every one of the three layouts needs a TextView with id text, because each bind writes
        // to it.
        val text = holder.itemView.findViewById<TextView>(R.id.text)
        when (val vm = viewModels[position]) {
            is NotificationsHeaderViewModel -> text.text = vm.title
            is NotificationsFooterViewModel -> text.text = vm.text
            is NotificationsChannelViewModel -> {
                text.text = vm.channel.title.get()
                holder.itemView.findViewById<CompoundButton>(R.id.switcher).apply {
                    // Clearing the listener first means that setting isChecked on a recycled
                    // switch cannot report a change to the previous row's model.
                    setOnCheckedChangeListener(null)
                    isChecked = vm.active
                    // Attached only after the state is set, so the initial isChecked is not echoed
                    // back to onActiveChanged.
                    setOnCheckedChangeListener { _, isChecked -> vm.onActiveChanged(isChecked) }
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
