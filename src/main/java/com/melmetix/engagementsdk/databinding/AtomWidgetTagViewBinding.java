/*
 * Gives typed access to the atom_widget_tag_view layout, whose root is itself a single TextView,
 * so getRoot and tagTextView return the same object. inflate creates the view and ends in bind,
 * which only null-checks and casts it.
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

public final class AtomWidgetTagViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagTextView;

  private AtomWidgetTagViewBinding(@NonNull TextView rootView, @NonNull TextView tagTextView) {
    this.rootView = rootView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AtomWidgetTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtomWidgetTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false derives layout params without attaching; attachment happens only
    // when asked, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.atom_widget_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtomWidgetTagViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tagTextView = (TextView) rootView;

    return new AtomWidgetTagViewBinding((TextView) rootView, tagTextView);
  }
}
