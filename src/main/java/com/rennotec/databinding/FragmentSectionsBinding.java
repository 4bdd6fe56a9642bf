/*
 * Binds a layout whose root is itself the only bound view, an OTTRecyclerView. As a result,
 * getRoot and rvSectionItems return the same object. inflate builds the tree and passes it to
 * bind, which checks for null and casts but performs no ID lookup.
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
 * Sections Fragment.
 */
public final class FragmentSectionsBinding implements ViewBinding {
  @NonNull
  private final OTTRecyclerView rootView;

  @NonNull
  public final OTTRecyclerView rvSectionItems;

  private FragmentSectionsBinding(@NonNull OTTRecyclerView rootView,
      @NonNull OTTRecyclerView rvSectionItems) {
    this.rootView = rootView;
    this.rvSectionItems = rvSectionItems;
  }

  @Override
  @NonNull
  public OTTRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionsBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming the argument for a null root, despite
    // the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than OTTRecyclerView makes this cast throw a ClassCastException.
    // Otherwise the same reference fills both fields.
    OTTRecyclerView rvSectionItems = (OTTRecyclerView) rootView;

    return new FragmentSectionsBinding((OTTRecyclerView) rootView, rvSectionItems);
  }
}
