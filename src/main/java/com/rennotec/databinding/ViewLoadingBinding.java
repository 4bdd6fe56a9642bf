/*
 * Wraps the view_loading layout, whose root is a FrameLayout. It exposes that same object both as
 * the root and as the flLoading field. bind does no child lookups, only a null check and casts.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennotec.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same instance that getRoot returns, so changing one changes the other.
   */
  @NonNull
  public final FrameLayout flLoading;

  private ViewLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoading) {
    this.rootView = rootView;
    this.flLoading = flLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent only provides layout parameters, and attaching is done
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // The only validation: null input throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the loading frame.
    FrameLayout flLoading = (FrameLayout) rootView;

    // Both casts require the root to be a FrameLayout; any other type throws ClassCastException.
    return new ViewLoadingBinding((FrameLayout) rootView, flLoading);
  }
}
