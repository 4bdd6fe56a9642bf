package com.rennotec.ui.more.portal;

import com.rennotec.ui.base.dialog.FullScreenDialogFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class PortalSettingsDialog: its base is an entry point already and holds the component; this class
 * injects the subclass's own fields.
 */
public abstract class Hilt_PortalSettingsDialog extends FullScreenDialogFragment<PortalSettingsFragment> {
  private boolean injected = false;

  Hilt_PortalSettingsDialog() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PortalSettingsDialog_GeneratedInjector) this.generatedComponent()).injectPortalSettingsDialog(UnsafeCasts.<PortalSettingsDialog>unsafeCast(this));
    }
  }
}
