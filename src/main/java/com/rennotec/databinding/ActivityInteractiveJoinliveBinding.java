/*
 * Inflates or wraps activity_interactive_joinlive and exposes the included loader's binding and a
 * WebView. bind checks incl_loader before wv_main, throws naming whichever is absent first, and
 * otherwise casts the root to ConstraintLayout. Callers use getRoot as the content view and the
 * fields to drive the page and the loader.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ActivityInteractiveJoinliveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLoadingBinding inclLoader;

  /**
   * Checked at bind time to be a WebView; a view of another type with this id fails the cast
   * there.
   */
  @NonNull
  public final WebView wvMain;

  private ActivityInteractiveJoinliveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingBinding inclLoader, @NonNull WebView wvMain) {
    this.rootView = rootView;
    this.inclLoader = inclLoader;
    this.wvMain = wvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveJoinliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveJoinliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so the value handed to bind is the layout root
    // itself.
    View root = inflater.inflate(R.layout.activity_interactive_joinlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveJoinliveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving the block early means no instance is built. The only exit without a throw is the
    // return at its end.
    missingId: {
      id = R.id.incl_loader;
      View inclLoader = ViewBindings.findChildViewById(rootView, id);
      if (inclLoader == null) {
        break missingId;
      }
      // Wrapping happens as soon as the include is found, so a fault inside the loader layout is
      // reported before wv_main is checked.
      ViewLoadingBinding binding_inclLoader = ViewLoadingBinding.bind(inclLoader);

      id = R.id.wv_main;
      WebView wvMain = ViewBindings.findChildViewById(rootView, id);
      if (wvMain == null) {
        break missingId;
      }

      return new ActivityInteractiveJoinliveBinding((ConstraintLayout) rootView, binding_inclLoader,
          wvMain);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
