/*
 * Holds the key string shared by the content-box module types.
 */
package ag.sportradar.android.spott.ui.module.item

object ModuleTypeName {
    const val TYPE_CONTENT_BOX = "content-box"
}
