package com.torsano.ui.common

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import java.io.File

/**
 * @property normal the normal [Typeface] used for default fonts
 * @property bold the bold [Typeface] used for bolding text
 */
class StorytellerCustomFont(
    val normal: Typeface,
    val bold: Typeface,
) {
    /**
     * Throws if either resource cannot be loaded as a font, because getFont returns null then.
     */
    constructor(
        context: Context,
        @FontRes normalFont: Int,
        @FontRes boldFont: Int,
    ) : this(
        ResourcesCompat.getFont(context, normalFont)!!,
        ResourcesCompat.getFont(context, boldFont)!!,
    )

    /**
     * Both files are read from disk when this is constructed.
     */
    constructor(
        normalFont: File,
        boldFont: File,
    ) : this(
        Typeface.createFromFile(normalFont),
        Typeface.createFromFile(boldFont),
    )
}
