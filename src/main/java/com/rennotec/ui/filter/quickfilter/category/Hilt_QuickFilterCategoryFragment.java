package com.rennotec.ui.filter.quickfilter.category;

import com.rennotec.ui.filter.quickfilter.QuickFilterFragment;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class QuickFilterCategoryFragment: its base is an entry point already and holds the component; this class
 * injects the subclass's own fields.
 */
public abstract class Hilt_QuickFilterCategoryFragment extends QuickFilterFragment {
  private boolean injected = false;

  Hilt_QuickFilterCategoryFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((QuickFilterCategoryFragment_GeneratedInjector) this.generatedComponent()).injectQuickFilterCategoryFragment(UnsafeCasts.<QuickFilterCategoryFragment>unsafeCast(this));
    }
  }
}
