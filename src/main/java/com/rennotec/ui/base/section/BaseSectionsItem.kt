/*
 * Row contract: a display name, an optional icon (null by default) and a header flag.
 */
package com.rennotec.ui.base.section

interface BaseSectionsItem {
    val name: String
    val icon: String?
        get() = null
    val isHeader: Boolean
}
