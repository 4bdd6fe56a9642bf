package com.rennotec.ui.filter.quickfilter.date;

import com.rennotec.ui.filter.quickfilter.QuickFilterFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class QuickFilterDateFragment: its base is an entry point already and holds the component; this class
 * injects the subclass's own fields.
 */
public abstract class Hilt_QuickFilterDateFragment extends QuickFilterFragment {
  private boolean injected = false;

  Hilt_QuickFilterDateFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((QuickFilterDateFragment_GeneratedInjector) this.generatedComponent()).injectQuickFilterDateFragment(UnsafeCasts.<QuickFilterDateFragment>unsafeCast(this));
    }
  }
}
