/*
 * Marker type for the actions the section view model sends to the fragment.
 */
package com.rennotec.ui.base.section

interface SectionAction
