/*
 * A single-method callback that receives the clicked item.
 */
package com.rennotec.ui.base.adapter

fun interface OnItemClickListener<in T> {
    fun onItemClick(item: T)
}
