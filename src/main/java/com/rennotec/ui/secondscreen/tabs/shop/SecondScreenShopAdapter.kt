/*
 * Binds shop items into rows showing the title, one price tag and an image loaded through Picasso.
 * The price prefers the currency of the device's default locale and otherwise falls back to the
 * first listed price. When a field is missing, the row's view is cleared, so a recycled row keeps
 * nothing from the item it showed before.
 */
package com.rennotec.ui.secondscreen.tabs.shop

import ag.sportradar.spott.engagement.api.model.ShopItem
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.rennotec.databinding.ItemShopBinding
import com.rennotec.ui.base.binding.BaseRecyclerViewBindingAdapter
import com.rennotec.ui.base.binding.BindingViewHolder
import com.squareup.picasso.Picasso
import dagger.hilt.android.qualifiers.ActivityContext
import java.util.Currency
import java.util.Locale
import javax.inject.Inject

class SecondScreenShopAdapter @Inject constructor(
    @ActivityContext context: Context
) : BaseRecyclerViewBindingAdapter<ShopItem, ItemShopBinding>(context) {

    /**
     * Resolved once, from the default locale, when the adapter is constructed.
     */
    private val localCurrency = Currency.getInstance(Locale.getDefault())

    override fun onBindViewHolder(holder: BindingViewHolder<ItemShopBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        val pageItem = items[position]

        with(holder.binding) {
            tvShopTitle.text = pageItem.name.get()
            // The price view is cleared rather than left alone, because the holder may still show
            // an older item's price.
            if (pageItem.prices.isNotEmpty()) bindPrice(tvShopPrice, pageItem) else tvShopPrice.text = ""
            pageItem.image?.let {
                Picasso.get()
                    .load(it.url(holder.itemView.context))
                    .into(ivShopImage)
            } ?: run {
                // Cancelling stops a pending load for a previous item from landing in this
                // recycled view.
                Picasso.get().cancelRequest(ivShopImage)
                ivShopImage.setImageDrawable(null)
            }
        }
    }

    /**
     * For example, with a EUR locale and prices [USD 5, EUR 4], the partition yields [EUR 4],
     * giving "€4". With a GBP locale, no price matches, so the first remaining price gives USD's
     * symbol followed by "5".
     */
    private fun bindPrice(tvShopPrice: TextView, item: ShopItem) {
        // First check for the local currency price, if unavailable take any price
        val (localCurrencyPrice, remainingPrices) = item.prices.partition {
            // This matches on ISO codes, so the locale's currency and the item's currency must use
            // the same code.
            it.currency.isoCode == localCurrency.currencyCode
        }

        // Select local currency price, if no price available in local currency take the first one
        val priceTag = (if (localCurrencyPrice.isEmpty()) remainingPrices else localCurrencyPrice)
            .asSequence()
            .map {
                "${Currency.getInstance(it.currency.isoCode).symbol}${it.price}"
            }
            .first()

        // Only called when prices exist; the caller clears the price view for an item without prices.
        tvShopPrice.text = priceTag
    }

    /**
     * `attachToParent` is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ItemShopBinding {
        return ItemShopBinding.inflate(inflater, parent, false)
    }
}
