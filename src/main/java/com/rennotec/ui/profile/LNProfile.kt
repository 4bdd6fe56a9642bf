/*
 * Builds the user profile screen as a ProfileView whose sections are filled in by callbacks. At
 * construction the layout is inflated into the view, each section shows a loading spinner, and the
 * empty-state labels are hidden but keep their space. Each data callback then stops its section's
 * spinner and fills the section: the user's names, one row per active subscription, and one row
 * per purchase-history item that is an MPPOrder. A repeated callback clears the section's rows and
 * rebuilds them. Translations replace the headings whenever they arrive, independently of the data
 * callbacks.
 */
package com.rennotec.ui.profile

import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.UserProvider
import ag.sportradar.android.spott.ui.user.profile.ProfileUiDelegate
import ag.sportradar.android.spott.ui.user.profile.ProfileView
import ag.sportradar.android.spott.underline
import ag.sportradar.spott.mpp.api.pojo.MPPOrder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar

import com.rennotec.R

import java.text.NumberFormat
import java.util.Currency

import com.rennotec.databinding.LnProfileBinding

class LNProfile : ProfileUiDelegate {

    override fun create(context: Context): ProfileView = LNProfileView(context)

    class LNProfileView @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
    ) : ProfileView(context, attrs, defStyleAttr) {

        // Declared before the init block, so the layout is inflated and attached to this view
        // before init touches any bound widget.
        private val binding = LnProfileBinding.inflate(LayoutInflater.from(context), this, true)

        override fun email(): TextView = binding.userDetailsEmailValue

        // These three return null, so no logout, reset-password or products view is supplied from
        // this layout.
        override fun logoutButton(): View? = null

        override fun resetPasswordButton(): View? = null

        override fun productsButton(): View? = null

        init {
            binding.userDetailsEditButton.underline()
            binding.userDetailsLoadingProgress.show()
            binding.subscriptionsLoadingProgress.show()
            binding.ordersLoadingProgress.show()
            // INVISIBLE rather than GONE keeps the space reserved until the data arrives and the
            // label is set to VISIBLE or GONE.
            binding.subscriptionsEmpty.visibility = View.INVISIBLE
            binding.ordersEmpty.visibility = View.INVISIBLE
        }

        override fun onUserDataLoaded(data: UserProvider.UserData) {
            binding.userDetailsLoadingProgress.hide()
            binding.userDetailsFirstNameValue.text = data.firstName
            binding.userDetailsLastNameValue.text = data.lastName
        }

        override fun onActiveSubscriptionsLoaded(subs: List<UserProvider.Subscription>) {
            binding.subscriptionsLoadingProgress.hide()
            binding.subscriptionsEmpty.visibility = if (subs.isEmpty()) View.VISIBLE else View.GONE
            // Old rows are removed first, so calling this again replaces the list instead of
            // appending to it.
            binding.subscriptionsContainer.removeAllViews()
            subs.forEachIndexed { index, sub ->
                val isLast = index == subs.size - 1
                binding.subscriptionsContainer.addView(createSubscriptionView(binding.subscriptionsContainer, sub, isLast))
            }
        }

        override fun onPurchaseHistoryLoaded(history: List<UserProvider.PurchaseHistoryItem>) {
            // The base handling runs before this view updates its own orders section.
            super.onPurchaseHistoryLoaded(history)
            binding.ordersLoadingProgress.hide()
            // Items that are not MPPOrder are dropped, and the empty label depends on this
            // filtered list. For example, a history with 2 items and no MPPOrder among them shows
            // the empty label.
            val orders = history.mapNotNull { it as? MPPOrder }
            binding.ordersEmpty.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
            binding.ordersContainer.removeAllViews()
            orders.forEachIndexed { index, order ->
                val isLast = index == orders.size - 1
                binding.ordersContainer.addView(createOrderView(binding.subscriptionsContainer, order, isLast))
            }
        }

        private fun createSubscriptionView(parent: ViewGroup, sub: UserProvider.Subscription, isLast: Boolean): View {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ln_profile_subscription, parent, false)
            // A null price is formatted as 0.0, which shows as "0". NumberFormat uses the device's
            // default locale for separators, so 1234.5 shows as "1,234.5" under US English.
            val price = NumberFormat.getInstance().format(sub.price?.toDouble() ?: 0.0)

            view.findViewById<TextView>(R.id.title).text = sub.title
            // Without a currency the price shows with no symbol prefix.
            view.findViewById<TextView>(R.id.price).text = (sub.currency?.symbol ?: "") + price
            view.findViewById<TextView>(R.id.date).text = sub.expires.toString("dd/MM/yyyy")
            view.findViewById<TextView>(R.id.status).text = sub.status
            view.findViewById<TextView>(R.id.method).text = sub.method
            // Only the last row drops its separator line, so no line trails after the list.
            view.findViewById<View>(R.id.line).visibility = if (isLast) View.GONE else View.VISIBLE

            return view
        }

        private fun createOrderView(parent: ViewGroup, o: MPPOrder, isLast: Boolean): View {
            // Orders reuse the subscription row layout, so both lists show the same title, price,
            // date, status and method fields.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ln_profile_subscription, parent, false)
            val price = NumberFormat.getInstance().format(o.price)
            val symbol = Currency.getInstance(o.currency).symbol

            view.findViewById<TextView>(R.id.title).text = o.titleString()
            view.findViewById<TextView>(R.id.price).text = symbol + price
            view.findViewById<TextView>(R.id.date).text = o.date.toString("dd/MM/yyyy")
            view.findViewById<TextView>(R.id.status).text = o.status
            view.findViewById<TextView>(R.id.method).text = o.paymentMethod
            view.findViewById<View>(R.id.line).visibility = if (isLast) View.GONE else View.VISIBLE

            return view
        }

        override fun onTranslationsLoaded(data: TranslationsData) {
            // Each heading is set from its translation key. This runs independently of the data
            // callbacks, so headings can change after rows are already shown.
            binding.toolbarTitle.text = data.opt("app_login_title_label")
            binding.userDetailsTitle.text = data.opt("app_profile_title_label")
            binding.userDetailsFirstNameTitle.text = data.opt("app_register_firstname_label_placeholder")
            binding.userDetailsLastNameTitle.text = data.opt("app_register_lastname_label_placeholder")
            binding.userDetailsEmailTitle.text = data.opt("app_register_email_label_placeholder")
            binding.subscriptionsTitle.text = data.opt("app_profile_subscription_list_title")
            binding.ordersTitle.text = data.opt("app_profile_ppv_list_title")
        }
    }
}
