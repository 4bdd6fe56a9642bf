// Stand-in for the vendor chat/widget SDK (not served by any registry): the parts of its own widget
// views that its layouts (widget_text_option_selection, widget_emoji_slider) name, each a plain
// text view: the widget's title, its tag, the points won, the progression meter and the
// confirmation message.
package com.melmetix.engagementsdk.widget.view.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

class TagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

class PointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

class ProgressionMeterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

class ConfirmMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
