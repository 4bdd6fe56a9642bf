/*
 * Selectable language row pairing a display name with its iso value.
 */
package com.rennotec.ui.more.portal

class PortalItemLanguage(
    override val name: String,
    val iso: String
) : PortalItem()
