/*
 * Wraps the badge_live layout, whose only bound view is its LinearLayout root. bind looks up no
 * children; it only checks the root for null and casts it.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennotec.R;

/**
 * ViewBinding for {@code R.layout.badge_live}
 */
public final class BadgeLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores the root alone. getRoot returns exactly the view given to bind.
   */
  private BadgeLiveBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, while attaching is left to addView below. As a result,
    // inflate returns the badge root rather than parent.
    View root = inflater.inflate(R.layout.badge_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeLiveBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and casting null succeeds. Without this
    // check, a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a LinearLayout fails here with ClassCastException.
    return new BadgeLiveBinding((LinearLayout) rootView);
  }
}
