// Stand-in for the vendor chat/widget SDK (not served by any registry): the image slider of its
// emoji slider widget (widget_emoji_slider layout), a plain seek bar the user drags to answer.
package com.melmetix.engagementsdk.widget.view.components.imageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

class ImageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs)
