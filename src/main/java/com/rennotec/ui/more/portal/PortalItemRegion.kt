/*
 * Selectable region row identified only by its portal name.
 */
package com.rennotec.ui.more.portal

class PortalItemRegion(
    override val name: String
) : PortalItem()
