/*
 * Wraps the view_item_delete_swipe layout, whose root is itself a TextView with no bound children.
 * bind only checks the view for null and casts it, so no child lookup can fail.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennotec.R;

public final class ViewItemDeleteSwipeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewItemDeleteSwipeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDeleteSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDeleteSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; attaching is done explicitly, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_delete_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDeleteSwipeBinding bind(@NonNull View rootView) {
    // This is the only validation: bind throws NullPointerException for null input, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a TextView; any other view type throws ClassCastException.
    return new ViewItemDeleteSwipeBinding((TextView) rootView);
  }
}
