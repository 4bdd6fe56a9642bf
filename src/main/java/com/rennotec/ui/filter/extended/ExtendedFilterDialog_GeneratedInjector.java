/*
 * Declares one method taking an ExtendedFilterDialog, through which an implementing class injects
 * that dialog's dependencies.
 */
package com.rennotec.ui.filter.extended;

public interface ExtendedFilterDialog_GeneratedInjector {
  void injectExtendedFilterDialog(ExtendedFilterDialog extendedFilterDialog);
}
