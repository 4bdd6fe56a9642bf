/*
 * Extension helpers that toggle clipping up a view's ancestor chain, read colors across API
 * levels, load a URL image fit into a size-by-size box, and return screen coordinates as a Point.
 */
package com.melmetix.engagementsdk.widget.view

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestOptions

internal fun View.clipParents(isClip: Boolean) {
    if (this is ViewGroup) {
        clipChildren = isClip
        clipToPadding = isClip
    }

    // Walks upward while the parent is a ViewGroup, setting clipping on each ancestor until a
    // non-ViewGroup parent or none is reached.
    var currentView = this
    while (currentView.parent != null && currentView.parent is ViewGroup) {
        val parent = currentView.parent as ViewGroup
        currentView = parent
        parent.clipChildren = isClip
        parent.clipToPadding = isClip
    }
}

internal fun Context.getColorCompat(id: Int): Int {
    // Context.getColor exists only from API 23, so older versions use the Resources call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return getColor(id)
    }
    return resources.getColor(id)
}

fun ImageView.loadImage(url: String, size: Int) {
    Glide.with(context.applicationContext).load(url).apply(RequestOptions().override(size, size).transform(FitCenter())).into(this)
}

fun View.getLocationOnScreen(): Point {
    val intArray = intArrayOf(0, 0)
    this.getLocationOnScreen(intArray)
    return Point(intArray[0], intArray[1])
}
