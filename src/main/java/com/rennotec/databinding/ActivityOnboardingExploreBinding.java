/*
 * Inflates or wraps activity_onboarding_explore and exposes a ViewPager2, a pager indicator view
 * and next and skip controls. bind checks btn_next, btn_skip, indicator and viewPager in that
 * order, throwing with the first absent id, and otherwise casts the root to ConstraintLayout. The
 * fields only hold references; no link between the indicator and the pager is made here.
 */
package com.rennotec.databinding;

import ag.sportradar.android.pagerindicator.PagerIndicatorView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rennotec.R;

public final class ActivityOnboardingExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Typed as TextView although named as a button, so a plain TextView with this id satisfies bind.
   */
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final PagerIndicatorView indicator;

  /**
   * Typed as ViewPager2, so the layout must declare that class under this id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnboardingExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull TextView btnSkip,
      @NonNull PagerIndicatorView indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and attached by hand, so the result passed to bind is the
    // inflated root.
    View root = inflater.inflate(R.layout.activity_onboarding_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingExploreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only viewPager is absent, the first three lookups succeed, id ends as viewPager's id, and
    // that id is reported.
    missingId: {
      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.indicator;
      PagerIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new ActivityOnboardingExploreBinding((ConstraintLayout) rootView, btnNext, btnSkip,
          indicator, viewPager);
    }
    // The numeric id is converted to its resource name, which also throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
