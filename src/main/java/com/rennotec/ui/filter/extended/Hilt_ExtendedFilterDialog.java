package com.rennotec.ui.filter.extended;

import com.rennotec.ui.base.dialog.FullScreenBaseDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class ExtendedFilterDialog: its base is an entry point already and holds the component; this class
 * injects the subclass's own fields.
 */
public abstract class Hilt_ExtendedFilterDialog extends FullScreenBaseDialogFragment {
  private boolean injected = false;

  Hilt_ExtendedFilterDialog() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ExtendedFilterDialog_GeneratedInjector) this.generatedComponent()).injectExtendedFilterDialog(UnsafeCasts.<ExtendedFilterDialog>unsafeCast(this));
    }
  }
}
