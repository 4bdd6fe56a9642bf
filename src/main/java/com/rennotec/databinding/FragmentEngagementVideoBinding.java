/*
 * Wraps the fragment_engagement_video layout, for which only the ConstraintLayout root is bound.
 * bind performs no id lookups, so it cannot fail on a missing child, only on a null or wrongly
 * typed root.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rennotec.R;

/**
 * ViewBinding for {@code R.layout.fragment_engagement_video}
 */
public final class FragmentEngagementVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the root alone; there are no child fields to fill.
   */
  private FragmentEngagementVideoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngagementVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngagementVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_engagement_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngagementVideoBinding bind(@NonNull View rootView) {
    // Needed because the @NonNull annotation is not enforced at run time, and the cast below would
    // let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout fails here with ClassCastException.
    return new FragmentEngagementVideoBinding((ConstraintLayout) rootView);
  }
}
