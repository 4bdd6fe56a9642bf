package ag.sportradar.android.spott

import ag.sportradar.android.spott.api.model.ErrorResponse
import ag.sportradar.android.spott.api.model.Social
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.text.style.URLSpan
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.util.Locale
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible
import kotlinx.coroutines.rx2.await
import org.joda.time.DateTime
import org.joda.time.LocalDate
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

/**
 * Extensions for general purposes
 */

/**
 * App context
 */
val Context.app: App
    get() = applicationContext as App

/**
 * App context for Activity
 */
val Activity.app: App
    get() = applicationContext as App

/**
 * App of a context, an activity or a fragment's host (the call forms of the app property)
 */
@JvmName("getAppOfContext")
fun Context.getApp(): App = app

fun Fragment.getApp(): App = requireContext().app

@JvmName("getAppFrom")
fun getApp(context: Context): App = context.app

/**
 * Figure out if date of DateTime is today
 */
val DateTime.isToday: Boolean
    get() = LocalDate.now().compareTo(LocalDate(this)) == 0

/**
 * Figure out if date of DateTime is tomorrow
 */
val DateTime.isTomorrow: Boolean
    get() = LocalDate.now().plusDays(1).compareTo(LocalDate(this)) == 0

/**
 * Only the calendar date is compared; the time of day is ignored.
 */
val DateTime.isYesterday: Boolean
    get() = LocalDate.now().minusDays(1).compareTo(LocalDate(this)) == 0

/**
 * Identify screen orientation
 */
val Context.isLandscape: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Identify screen orientation
 */
val Activity.isLandscape: Boolean
    get() = applicationContext.isLandscape

/**
 * Return if we are in tablet mode
 */
val Context.isTablet: Boolean
    get() = resources.getBoolean(R.bool.isTablet)

/**
 * Convert Int from px to dp
 */
fun Int.toDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Convert Int from dp to px
 */
fun Int.toPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Convert Float from px to dp
 */
fun Float.toDp(): Float = (this / Resources.getSystem().displayMetrics.density)

/**
 * Convert Float from dp to px
 */
fun Float.toPx(): Float = (this * Resources.getSystem().displayMetrics.density)

/**
 * Get drawable with specified name
 */
fun Context.getDrawable(name: String): Drawable {
    // Resource names cannot contain hyphens. An unknown name resolves to id 0, which gives a
    // transparent drawable instead of null.
    return resources.getIdentifier(name.replace("-", "_"), "drawable", packageName).let {
        if (it > 0) ContextCompat.getDrawable(this, it) else null
    } ?: ColorDrawable(Color.TRANSPARENT)
}


/**
 * Hide keyboard from last focused view
 */
fun Context.hideKeyboard() {
    try {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only an Activity context works here. Other contexts throw, and the exception is caught
        // and logged below.
        inputManager.hideSoftInputFromWindow((if (this is Activity) currentFocus else throw IllegalArgumentException("Keyboard can't be hidden from unsupported context"))?.windowToken, 0)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/**
 * Return error message according to real cause of Throwable
 */
fun Throwable.userMessage(context: Context, showDetails: Boolean = false) = context.resources.run {
    when (this@userMessage) {
        is HttpException -> {
            // With details shown, the status code is prefixed, for example "404: <server
            // message>".
            if (showDetails) "${code()}: ${response()?.getErrorMessage(context)}" else getString(R.string.error_http)
        }
        is JsonSyntaxException -> getString(R.string.error_data)
        is SocketTimeoutException -> getString(R.string.error_network_timeout)
        is UnknownHostException -> getString(R.string.error_network)
        else -> localizedMessage ?: getString(R.string.error_unknown)
    }
}

/**
 * Set Underline paint flag
 */
fun TextView.underline() {
    // OR keeps the other paint flags set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * Open app chooser to share specified string
 */
fun String.share(activity: Activity) {
    ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
            .setChooserTitle(activity.getString(R.string.share_chooser_title))
            .setText(this)
            .startChooser()
}

/**
 * Transform String to Uri without throwing exceptions if parsing error
 */
fun String.asUri(): Uri? {
    return try {
        Uri.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * Help to make Uri to local resource based on resource ID
 */
fun Context.getRawPath(id: Int): Uri {
    return Uri.parse(
            java.lang.StringBuilder()
            .append(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .append(File.pathSeparator)
            .append(File.separator)
            .append(File.separator)
            .append(packageName)
            .append(File.separator)
            .append(id)
            .toString()
    )
}

/**
 * Encode String
 */
fun String.toBase64(): String {
    // DEFAULT wraps the output with newlines.
    return String(Base64.encode(toByteArray(), Base64.DEFAULT))
}

/**
 * Decode String
 */
fun String.fromBase64(): String {
    return String(Base64.decode(this, Base64.DEFAULT))
}

/**
 * Get error message for non-success responses
 */
fun Response<*>.getErrorMessage(context: Context): String {
    try {
        // The error body can only be read once. A null body makes fromJson return null, so the
        // string fallback is used. The error field wins over message.
        val response = Gson().fromJson(errorBody()?.string(), ErrorResponse::class.java)
        return response?.error ?: response?.message ?: context.resources.getString(R.string.error_http)
    } catch (e: Exception) {
        return context.resources.getString(R.string.error_http)
    }
}

/**
 * Abbreviate String based on capitals of String parts splitted by space
 */
fun String.abbreviate(): String {
    // Every space-separated part must be non-empty, since first() throws on an empty part. For
    // example, "new york" gives "NY", and "" throws.
    return this.split(" ").map { it.uppercase(Locale.getDefault()) }.map { it.first() }.joinToString("")
}

/**
 * Query parameters of the Uri, missing values mapped to an empty string
 */
val Uri.queryMap: Map<String, String>
    get() = queryParameterNames.map { name -> name to (getQueryParameter(name) ?: "") }.toMap()

fun Int.invertColor(): Int {
    // Alpha is dropped, so the result is always opaque. For example, 0x80102030 gives rgb(239,
    // 223, 207).
    return Color.rgb(255 - Color.red(this), 255 - Color.green(this), 255 - Color.blue(this))
}

inline fun <reified T : Enum<T>> TypedArray.getEnum(index: Int, default: T) =
        getInt(index, -1).let {
            // A missing attribute reads as -1 and yields the default. Other values are enum
            // ordinals, so an ordinal beyond the enum's size throws.
            if (it >= 0) enumValues<T>()[it] else default
        }

/**
 * Numbers from 20 up use only their last digit; below 20 the whole number is matched, so 11, 12
 * and 13 get "th". For example, 21 gives "st", 12 gives "th" and 23 gives "rd".
 */
val Int.lastDigitSuffix: String
    get() = when ((if (this >= 20) this % 10 else this)) {
        1 -> "st" // 1.st
        2 -> "nd" // 2.nd
        3 -> "rd" // 3.rd
        else -> "th" // 0.th 4.th ..
    }

/**
 * The cast is needed because setSpan below requires a Spannable.
 */
fun String.fromHtml(useUnderlineSpan: Boolean = true): Spanned = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(this)) as Spannable).apply {
    if (!useUnderlineSpan) {
        getSpans(0, length, URLSpan::class.java).forEach {
            // An extra span over each link turns the underline off, while the URLSpan is kept so
            // the link still works.
            setSpan(object : UnderlineSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, getSpanStart(it), getSpanEnd(it), 0)
        }
    }
}

/**
 * Name of the social entry, or the host of its url if the name is empty
 */
fun Social.title(): String =
        name.let { if (it.isNullOrEmpty()) URL(url).host.removePrefix("www.").removeSuffix(".com") else it }

/**
 * Text with no letters counts as all caps.
 */
val String.isAllCaps: Boolean
    get() = !any { it.isLetter() && it.isLowerCase() }

/**
 * For example, "NBA FINALS" becomes "nba finals", while mixed-case text is returned unchanged.
 */
fun String.deCaps(): String = if (isAllCaps) lowercase(Locale.getDefault()) else this

/**
 * Check if lazy val is already initialized
 *
 * @return          True if it is initialized or not delegated by lazy, false otherwise
 */
val KProperty0<*>.isLazilyInitialized: Boolean
    get() {
        // Must be set before reading the delegate, or a non-public property's delegate cannot be
        // read.
        this.apply { isAccessible = true }

        // A property that is not delegated to Lazy counts as initialized.
        val lazyDelegate = getDelegate() as? Lazy<*> ?: return true

        return lazyDelegate.isInitialized()
    }

/**
 * Replace special characters in a string
 */
fun String.escapeString(): String {
    // The backslash is escaped first, so the backslashes added by the later replacements are not
    // doubled.
    return this.replace("\\", "\\\\")
            .replace("\t", "\\t")
            .replace("\b", "\\b")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("'", "\\'")
            .replace("\"", "\\\"")
}

/**
 * Await the result of a Single<T> coroutine
 */
suspend fun <T : Any> Single<T>.toSuspended(): T = subscribeOn(Schedulers.io()).await()

/**
 * Bind input to data in View Model context
 */
fun EditText.bindText(property: (String) -> Unit) {
    // Each call adds another watcher, so binding twice reports every change twice.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Reset error in view
            when (parent) {
                is TextInputLayout -> (parent as TextInputLayout).error = null
                else -> when {
                    // Also checks the grandparent, so the error is cleared when the field sits
                    // inside a TextInputLayout one level up.
                    parent.parent is TextInputLayout -> (parent.parent as TextInputLayout).error = null
                    else -> this@bindText.error = null
                }
            }

            // A null Editable is passed on as "".
            property(s?.toString() ?: "")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * Bind check to data in View Model context
 */
fun CheckBox.bindCheck(property: (Boolean) -> Unit) {
    // Replaces any earlier checked-change listener.
    this.setOnCheckedChangeListener { _, isChecked ->
        // Reset error in view
        error = null

        property(isChecked)
    }
}
