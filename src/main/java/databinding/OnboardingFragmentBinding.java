/*
 * Holds the onboarding fragment's root layout and, as a nested binding, the container with the
 * gesture help views; callers reach those views through storytellerOnboardingContainer.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of storyteller_fragment_onboarding: its root and the onboarding container inside.
 */
public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final OnboardingContainerBinding storytellerOnboardingContainer;
  @NonNull
  public final LinearLayout storytellerOnboardingRoot;

  /**
   * rootView backs getRoot, while root is kept as a public field; the constructor does not compare
   * them, so both may be the same LinearLayout.
   */
  public OnboardingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull OnboardingContainerBinding container, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.storytellerOnboardingContainer = container;
    this.storytellerOnboardingRoot = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
