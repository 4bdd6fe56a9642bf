/*
 * Wraps an inflated row view; the item view models do all the binding.
 */
package com.rennotec.ui.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LNMorePageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
