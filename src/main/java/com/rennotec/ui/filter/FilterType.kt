package com.rennotec.ui.filter

import ag.sportradar.android.spott.io.Translatable
import com.rennotec.R

enum class FilterType : Translatable {

    /**
     * Empty option to display all filters at one time.
     */
    ALL {
        override val key = "app_filter_all"
        override val defaultRes = R.string.filter_all
    },

    /**
     * Filter type for free/paid streams.
     */
    PAYMENT {
        override val key = "app_filter_payment_title"
        override val defaultRes = R.string.filter_payment
    },

    /**
     * Filter type for videos category.
     */
    CATEGORY {
        override val key = "app_filter_category_title"
        override val defaultRes = R.string.filter_category
    },
    /**
     * Filter type for videos date released.
     */
    DATE {
        override val key = "app_filter_date_title"
        override val defaultRes = R.string.filter_date
    },

    /**
     * Filter type for videos language.
     */
    LANGUAGE {
        override val key = "app_filter_language_title"
        override val defaultRes = R.string.filter_language
    };

    companion object {

        /**
         * Any string that is neither a request key nor a result key gives null.
         */
        fun forKey(key: String): FilterType? {
            for (filterType in values()) {
                // Either key of a type maps back to that same type, so both the request and the
                // result resolve to one filter.
                if ((key == filterType.requestKey) or (key == filterType.resultKey))
                    return filterType
            }
            return null
        }

    }

    /**
     * Built from the constant name, so PAYMENT gives "PAYMENT_request" and "PAYMENT_result".
     * Renaming a constant changes these keys.
     */
    val requestKey: String = name + "_request"
    val resultKey: String = name + "_result"

}
