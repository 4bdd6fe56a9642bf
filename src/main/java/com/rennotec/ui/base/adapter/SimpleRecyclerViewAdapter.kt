package com.rennotec.ui.base.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

/**
 * Simple [BaseRecyclerViewAdapter] without binding to viewType. Using simple RecyclerView.ViewHolder
 */
abstract class SimpleRecyclerViewAdapter<T>(
    context: Context,
    allowDefaultSelection: Boolean = true
) : BaseRecyclerViewAdapter<T, RecyclerView.ViewHolder>(
    context,
    allowDefaultSelection = allowDefaultSelection
)
