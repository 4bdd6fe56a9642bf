/*
 * Sections adapter typed to portal rows, receiving its Context through injection.
 */
package com.rennotec.ui.more.portal

import android.content.Context

import com.rennotec.ui.base.section.BaseSectionsAdapter

import javax.inject.Inject

class PortalSettingsAdapter @Inject constructor(
    context: Context
) : BaseSectionsAdapter<PortalItem>(context)
