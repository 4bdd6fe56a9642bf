/*
 * Declares one method taking a QuickFilterDateDialog, through which an implementing class injects
 * that dialog's dependencies.
 */
package com.rennotec.ui.filter.quickfilter.date;

public interface QuickFilterDateDialog_GeneratedInjector {
  void injectQuickFilterDateDialog(QuickFilterDateDialog quickFilterDateDialog);
}
