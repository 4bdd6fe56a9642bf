/*
 * Binds each onboarding step to an inflated item view in a recycler list, filling the image,
 * title, description and a numbered step caption. Views come from onCreateViewBinding, and
 * onBindViewHolder runs the base binding first, then fills in the item data and styles the image
 * by position.
 */
package com.rennotec.ui.onboarding

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.rennotec.R
import com.rennotec.databinding.ItemOnboardingBinding
import com.rennotec.ui.base.binding.BaseRecyclerViewBindingAdapter
import com.rennotec.ui.base.binding.BindingViewHolder
import javax.inject.Inject
import kotlin.math.roundToInt

class OnBoardingStepsAdapter @Inject constructor(context: Context) : BaseRecyclerViewBindingAdapter<OnBoardingStep, ItemOnboardingBinding>(context) {

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ItemOnboardingBinding {
        return ItemOnboardingBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemOnboardingBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = items[position]

        holder.binding.ivImage.setImageResource(item.image)
        holder.binding.tvTitle.setText(item.title)
        holder.binding.tvDescription.setText(item.description)
        // Position is zero-based, so the caption counts from one: with item.step "Step" at
        // position 1 it reads "Step 2".
        holder.binding.tvStep.text = "${item.step} ${position + 1}"

        // The first illustration fills the view, the others get padding
        if (position == 0) {
            holder.binding.ivImage.setPadding(0, 0, 0, 0)
            holder.binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            // getDimension returns pixels as a float, so it is rounded. The bottom padding stays
            // 0, so the image sits on the lower edge.
            val horizontalPadding = context.resources.getDimension(R.dimen.item_onboarding_image_padding_horizontal).roundToInt()
            holder.binding.ivImage.setPadding(horizontalPadding, horizontalPadding, horizontalPadding, 0)
            holder.binding.ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }

    }

}
