/*
 * Wraps the atom_widget_title layout, a lone TextView that serves as both root and titleTextView.
 * inflate creates the view and hands it to bind, which needs no child lookups, only a null check
 * and a cast.
 */
package com.melmetix.engagementsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melmetix.engagementsdk.R;

public final class AtomWidgetTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTextView;

  private AtomWidgetTitleBinding(@NonNull TextView rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AtomWidgetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtomWidgetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false defers attaching; adding it next requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.atom_widget_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtomWidgetTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a TextView.
    TextView titleTextView = (TextView) rootView;

    return new AtomWidgetTitleBinding((TextView) rootView, titleTextView);
  }
}
