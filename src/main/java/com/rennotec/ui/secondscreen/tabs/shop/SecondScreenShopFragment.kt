/*
 * Fragment that shows the view model's shop items through the injected adapter. On tablets it
 * switches to a horizontal grid. Tapping an item opens its link with an `ACTION_VIEW` intent.
 * `prepareShopItems` runs after `super.onViewCreated`, which the code relies on for `binding`
 * being ready.
 */
package com.rennotec.ui.secondscreen.tabs.shop

import ag.sportradar.android.spott.isTablet
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennotec.databinding.FragmentSecondScreenShopBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SecondScreenShopFragment :
    Hilt_SecondScreenShopFragment() {

    companion object {
        const val SHOP_ITEMS_LIST = "shop_items_list_"
        /**
         * In a horizontal `GridLayoutManager`, the span is the number of rows.
         */
        const val TABLET_GRID_SPAN = 3
    }

    @Inject
    lateinit var secondScreenShopAdapter: SecondScreenShopAdapter

    private val viewModel: SecondScreenShopViewModel by viewModels()

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSecondScreenShopBinding {
        return FragmentSecondScreenShopBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareShopItems()
    }

    private fun prepareShopItems() {
        if (requireContext().isTablet) {
            binding.rvShop.layoutManager = GridLayoutManager(context, TABLET_GRID_SPAN, RecyclerView.HORIZONTAL, false)
        }
        // Each emission replaces the adapter's list with a copy and assigns the adapter again.
        // Observing with `viewLifecycleOwner` stops updates once the view is destroyed.
        viewModel.getShopItems().observe(viewLifecycleOwner) { items ->
            secondScreenShopAdapter.items = items.toList()
            binding.rvShop.adapter = secondScreenShopAdapter
        }
        secondScreenShopAdapter.setOnItemClickListener {
            // A tap is ignored if the fragment is no longer attached and `context` is null.
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.linkUrl)))
        }
    }
}
