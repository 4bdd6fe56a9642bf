/*
 * Describes an item by a translation key and an Int default resource id.
 */
package ag.sportradar.android.spott.io

interface Translatable {
    val key: String
    val defaultRes: Int
}
