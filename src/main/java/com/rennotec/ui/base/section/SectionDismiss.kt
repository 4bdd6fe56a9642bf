/*
 * Singleton action that tells the fragment to dismiss its hosting dialog.
 */
package com.rennotec.ui.base.section

object SectionDismiss : SectionAction
