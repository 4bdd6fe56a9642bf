/*
 * A language given as an iso_code and a name. @Parcelize generates its Parcelable code.
 */
package ag.sportradar.android.spott.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Language(
    val iso_code: String,
    val name: String
) : Parcelable
