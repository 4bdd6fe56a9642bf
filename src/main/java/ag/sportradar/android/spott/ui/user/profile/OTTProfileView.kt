/*
 * Renders the profile screen from the ott_profile layout: the member-since date, one row per
 * active subscription, and translated title and button labels. ProfileActivity calls its accessors
 * and load callbacks. Translations also arrive through ProfileView's attach-time subscription.
 * Each callback rebuilds or overwrites only its own views, so repeated calls replace earlier
 * content instead of adding to it.
 */
package ag.sportradar.android.spott.ui.user.profile

import ag.sportradar.android.spott.R
import ag.sportradar.android.spott.api.model.TranslationsData
import ag.sportradar.android.spott.io.TranslationManager
import ag.sportradar.android.spott.io.UserProvider
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import java.text.NumberFormat

class OTTProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ProfileView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.ott_profile, this)
    }

    override fun email(): TextView = findViewById(R.id.emailText)

    /**
     * This layout has no reset-password control, so callers get null and skip it.
     */
    override fun resetPasswordButton(): View? = null

    override fun productsButton(): View? = findViewById<AppCompatButton>(R.id.productsButton)

    override fun logoutButton(): View? = findViewById<AppCompatButton>(R.id.logoutButton)

    override fun onUserDataLoaded(data: UserProvider.UserData) {
        // A null memberSince sets the text to null, which leaves the field empty.
        findViewById<TextView>(R.id.memberSinceText).text = data.memberSince?.toString("dd MMM yyyy")
    }

    override fun onActiveSubscriptionsLoaded(subs: List<UserProvider.Subscription>) {

        // The container is cleared first because ProfileActivity reloads subscriptions on every
        // resume, and rows would otherwise pile up as duplicates.
        findViewById<LinearLayout>(R.id.subscriptions).removeAllViews()
        val inflater = LayoutInflater.from(context)

        // Both labels are read once per call. If translations have not loaded yet, both are null
        // and every row's label fields stay blank.
        val translations = TranslationManager.data
        val activeUntilLabel = translations?.get("app_profile_subscription_list_active_until")
        val nextPaymentDateLabel = translations?.get("app_profile_subscription_list_next_payment_date")

        subs.forEach { sub ->
            val v = inflater.inflate(R.layout.ott_profile_subscription, findViewById<LinearLayout>(R.id.subscriptions), false)
            v.findViewById<TextView>(R.id.title).text = sub.title
            v.findViewById<TextView>(R.id.date).text = activeUntilLabel
            v.findViewById<TextView>(R.id.dateValue).text = sub.expires.toString("dd.MM.yyyy")
            v.findViewById<TextView>(R.id.price).text = nextPaymentDateLabel
            // A missing price formats as 0, and a missing currency leaves a leading space. For
            // example, a price of 1234.5 in a US-English default locale becomes "1,234.5", shown
            // after the symbol and a space.
            val number = NumberFormat.getNumberInstance().format(sub.price ?: 0)
            val symbol = sub.currency?.symbol ?: ""
            v.findViewById<TextView>(R.id.priceValue).text = "$symbol $number"
            findViewById<LinearLayout>(R.id.subscriptions).addView(v)
        }
    }

    /**
     * This runs on the main thread from ProfileView's subscription, so it can arrive before or
     * after the user data.
     */
    override fun onTranslationsLoaded(data: TranslationsData) {
        findViewById<TextView>(R.id.title).text = data.get("mobile_app_app_profile_title_label")
        findViewById<AppCompatButton>(R.id.logoutButton).text = data.get("mobile_app_app_profile_logout_button_title")
        findViewById<AppCompatButton>(R.id.productsButton).text = data.get("mobile_app_app_register_packages_label")
    }
}
