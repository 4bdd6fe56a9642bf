/*
 * Packs a nullable array of shop items, a title and a logo string into a Bundle under fixed keys,
 * and rebuilds the same arguments from such a Bundle. fromBundle checks the keys in a fixed order
 * (items, then title, then logo) and throws IllegalArgumentException at the first key that is
 * absent. Title and logo must also be non-null, but the items array may be null.
 */
package com.rennotec.ui.secondscreen.tabs.shop

import ag.sportradar.spott.engagement.api.model.ShopItem
import android.os.Bundle
import androidx.navigation.NavArgs

data class SecondScreenShopFragmentArgs(
    val shopItemsList: Array<ShopItem>?,
    val argTitle: String,
    val argLogo: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key "shop_items_list_" ends in an underscore, and it must match fromBundle and the
        // key SecondScreenShopViewModel reads.
        result.putParcelableArray("shop_items_list_", this.shopItemsList)
        result.putString("arg_title", this.argTitle)
        result.putString("arg_logo", this.argLogo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecondScreenShopFragmentArgs {
            var shopItemsList: Array<ShopItem>?
            bundle.classLoader = SecondScreenShopFragmentArgs::class.java.classLoader
            if (bundle.containsKey("shop_items_list_")) {
                // getParcelableArray returns Array<Parcelable>, so each element is cast and copied
                // into a new typed array. An element that is not a ShopItem throws
                // ClassCastException.
                shopItemsList =
                    bundle.getParcelableArray("shop_items_list_")?.map { it as ShopItem }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"shop_items_list_\" is missing and does not have an android:defaultValue")
            }
            val argTitle: String?
            val argLogo: String?
            if (bundle.containsKey("arg_title")) {
                argTitle = bundle.getString("arg_title")
                // A key that is present but holds null is rejected too, because the property is
                // non-null.
                if (argTitle == null) {
                    throw IllegalArgumentException("Argument \"arg_title\" is marked as non-null but was passed a null value.")
                } else if (bundle.containsKey("arg_logo")) {
                    argLogo = bundle.getString("arg_logo")
                    if (argLogo == null) {
                        throw IllegalArgumentException("Argument \"arg_logo\" is marked as non-null but was passed a null value.")
                    } else {
                        return SecondScreenShopFragmentArgs(shopItemsList, argTitle, argLogo)
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"arg_logo\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"arg_title\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
