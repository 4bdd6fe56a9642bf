/*
 * Exposes the shop items as LiveData read from SavedStateHandle under "shop_items_list_", the key
 * SecondScreenShopFragmentArgs.toBundle writes the array under.
 */
package com.rennotec.ui.secondscreen.tabs.shop

import ag.sportradar.spott.engagement.api.model.ShopItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.rennotec.ui.base.viewmodel.BaseViewModel
import javax.inject.Inject

class SecondScreenShopViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    fun getShopItems(): LiveData<Array<ShopItem>> {
        return savedStateHandle.getLiveData("shop_items_list_")
    }
}
