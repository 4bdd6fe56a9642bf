/*
 * Sealed base for portal settings rows, marking header rows through isHeader.
 */
package com.rennotec.ui.more.portal

import com.rennotec.ui.base.section.BaseSectionsItem

sealed class PortalItem(
    override val isHeader: Boolean = false
) : BaseSectionsItem
