/*
 * Header row holding only a display name, flagged as a header.
 */
package com.rennotec.ui.more.portal

class PortalItemHeader(override val name: String) : PortalItem(true)
