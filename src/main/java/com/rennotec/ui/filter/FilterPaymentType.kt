/*
 * Defines the payment filter options, each with a translation key and a fallback string resource.
 * The helper maps an option to the content service types that a query should match.
 */
package com.rennotec.ui.filter

import ag.sportradar.android.spott.api.model.ContentServiceType
import ag.sportradar.android.spott.io.Translatable
import com.rennotec.R

enum class FilterPaymentType(override val key: String, override val defaultRes: Int) :
    Translatable {
    FREE("app_filter_payment_free", R.string.filter_payment_free),
    PPV("app_filter_payment_ppv", R.string.filter_payment_ppv),
    SUBSCRIPTION("app_filter_payment_subscription", R.string.filter_payment_subscription);

    companion object {
        fun toContentServiceType(type: FilterPaymentType?): Array<ContentServiceType> =
            when (type) {
                // Free also covers content that only requires registration.
                FREE -> arrayOf(ContentServiceType.FREE, ContentServiceType.REGISTRATION)
                PPV -> arrayOf(ContentServiceType.PPV)
                // Covers both recurring and non-recurring subscriptions.
                SUBSCRIPTION -> arrayOf(
                    ContentServiceType.SUBSCRIPTION_NONRECURRING,
                    ContentServiceType.SUBSCRIPTION_RECURRING
                )
                // No filter gives an empty array. This when covers null and every constant, so
                // adding a constant without a branch fails to compile.
                null -> arrayOf()
            }
    }
}
