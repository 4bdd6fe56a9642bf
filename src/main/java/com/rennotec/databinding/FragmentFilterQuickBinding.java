/*
 * Binds a layout whose root is itself the only bound view, an OTTRecyclerView. The root and
 * rvFilterItems therefore hold the same object. inflate builds the tree and hands it to bind,
 * which does no ID lookup at all, only a null check and a cast.
 */
package com.rennotec.databinding;

import ag.sportradar.android.spott.ui.view.OTTRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennotec.R;

/**
 * Filter fragment.
 */
public final class FragmentFilterQuickBinding implements ViewBinding {
  @NonNull
  private final OTTRecyclerView rootView;

  @NonNull
  public final OTTRecyclerView rvFilterItems;

  private FragmentFilterQuickBinding(@NonNull OTTRecyclerView rootView,
      @NonNull OTTRecyclerView rvFilterItems) {
    this.rootView = rootView;
    this.rvFilterItems = rvFilterItems;
  }

  @Override
  @NonNull
  public OTTRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterQuickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterQuickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter_quick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterQuickBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException naming the argument, even
    // though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not an OTTRecyclerView, this cast throws a ClassCastException. Otherwise the
    // same reference fills both fields.
    OTTRecyclerView rvFilterItems = (OTTRecyclerView) rootView;

    return new FragmentFilterQuickBinding((OTTRecyclerView) rootView, rvFilterItems);
  }
}
