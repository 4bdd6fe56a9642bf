package com.rennotec.ui.more;

import com.rennotec.ui.base.dialog.FullScreenDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class LNMoreDialog: its base is an entry point already and holds the component; this class
 * injects the subclass's own fields.
 */
public abstract class Hilt_LNMoreDialog extends FullScreenDialogFragment<LNMorePageFragment> {
  private boolean injected = false;

  Hilt_LNMoreDialog() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LNMoreDialog_GeneratedInjector) this.generatedComponent()).injectLNMoreDialog(UnsafeCasts.<LNMoreDialog>unsafeCast(this));
    }
  }
}
