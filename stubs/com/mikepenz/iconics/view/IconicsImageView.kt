// Stand-in for com.mikepenz:iconics-views' IconicsImageView: the registry serves iconics-views
// only at 4.0.2 (5.3.0, 5.3.4, 5.4.0, 5.2.8, 5.0.3 tried), whose view calls an
// IconicsAttrsExtractor constructor that iconics-core 5.3.0 (the project's) no longer has. An
// ImageView that shows the IconicsDrawable given to `icon`.
package com.mikepenz.iconics.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.mikepenz.iconics.IconicsDrawable

open class IconicsImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    var icon: IconicsDrawable?
        get() = drawable as? IconicsDrawable
        set(value) = setImageDrawable(value)
}
