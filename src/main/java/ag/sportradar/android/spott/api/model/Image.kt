package ag.sportradar.android.spott.api.model

import ag.sportradar.android.spott.getApp
import android.content.Context
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * An image on the image server (App.imageBaseUrl). Each size named in manipulations is served
 * under the path with the size key before the file extension, e.g. "a/b_400x225.jpg".
 */
@Parcelize
data class Image(
    val path: String,
    val manipulations: List<String>?
) : Serializable, Parcelable {

    enum class Size(val key: String) {
        _400x225("_400x225"),
        _480x270("_480x270"),
        _1920x333("_1920x333"),
        _375x218("_375x218"),
        _1920x630("_1920x630"),
        _800x800("_800x800"),
        _800x450("_800x450"),
        Original("")
    }

    /**
     * A size the image does not have falls back to the original.
     */
    fun url(context: Context, size: Size = Size.Original): String {
        val file = path.removePrefix("/")
        val sized = if (size != Size.Original && manipulations?.contains(size.key) == true) {
            val dot = file.lastIndexOf('.')
            if (dot > file.lastIndexOf('/')) file.substring(0, dot) + size.key + file.substring(dot) else file + size.key
        } else file
        return "${context.getApp().imageBaseUrl}/$sized"
    }
}
