/*
 * Keeps one list of form items and shows two row kinds. Text fields take their layout and binding
 * from the app's register UI delegate; check boxes use a fixed layout. setItems announces every
 * field with its starting value. Each bind then attaches a listener that reports edits or toggles
 * as a register field carrying the item's id and required flag.
 */
package ag.sportradar.android.spott.ui.user.register.field

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.bindCheck
import ag.sportradar.android.spott.bindText
import ag.sportradar.android.spott.getApp
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.ui.user.register.RegisterActivity
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the register fields and reports each field and each entered value to the listener.
 * Check boxes report "true" or "false".
 */
class SignUpAdapter(private val listener: SignUpFieldValueChangedListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<SignUpViewModel.Item> = emptyList()

    /**
     * Every field is announced to the listener with an empty value (check boxes "false"), so
     * required fields left untouched are known.
     */
    fun setItems(items: List<SignUpViewModel.Item>) {
        this.items = items
        items.forEach {
            // Check boxes start at "false", so an unticked required box reports a real value; text
            // fields start empty.
            val isTerm = it is SignUpViewModel.Checkbox
            listener.registerRequiredFields(
                RegisterActivity.RegisterField(
                    UserProvider.RegisterField(it.id, if (isTerm) "false" else "", it.isRequired), isTerm
                )
            )
        }
        // The whole list is replaced, so every row is rebound and its value listener attached
        // again.
        notifyDataSetChanged()
    }

    /**
     * Returns the item's spanSize unchanged; turning it into grid spans is left to the caller.
     */
    fun getSpanSize(position: Int): Int = items[position].spanSize

    override fun getItemCount() = items.size

    /**
     * Any item that is not a Checkbox gets the text field row.
     */
    override fun getItemViewType(position: Int) = if (items[position] is SignUpViewModel.Checkbox) TYPE_CHECKBOX else TYPE_EDIT_TEXT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CHECKBOX) {
            // An anonymous holder is enough, because binding finds the check box by id each time.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.register_field_checkbox, parent, false)) {}
        } else {
            // The delegate's UI object is stored in the holder, so binding uses the same object
            // that chose the layout.
            val ui = parent.context.getApp().registerUiDelegate.fieldEditTextUi
            EditTextViewHolder(ui, inflater.inflate(ui.getLayoutId(), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A text item is bound only in a text holder.
        if (holder is EditTextViewHolder && item is SignUpViewModel.EditText) {
            holder.ui.bindExtraData(holder.itemView, item)
            // If the UI returns no EditText, this field never reports a value.
            holder.ui.getEditText(holder.itemView)?.bindText {
                listener.onFieldValueChanged(UserProvider.RegisterField(item.id, it, item.isRequired))
            }
        } else if (item is SignUpViewModel.Checkbox) {
            holder.itemView.findViewById<CheckBox>(R.id.checkbox).apply {
                text = item.text
                // Makes links inside the check box text tappable.
                movementMethod = LinkMovementMethod.getInstance()
                bindCheck {
                    // The Boolean is sent as "true" or "false", matching the starting value from
                    // setItems.
                    listener.onFieldValueChanged(UserProvider.RegisterField(item.id, it.toString(), item.isRequired))
                }
            }
        }
    }

    private class EditTextViewHolder(val ui: RegisterFieldEditTextUi, itemView: android.view.View) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        private const val TYPE_EDIT_TEXT = 0
        private const val TYPE_CHECKBOX = 1
    }
}
