/*
 * Gives typed access to the fragment_mylist layout. Its ConstraintLayout root holds an included
 * loading layout, an OTTRecyclerView list, and a text view shown for the empty case. inflate
 * creates the tree and delegates to bind. bind resolves the three views by ID in order and builds
 * the instance only if all exist.
 */
package com.rennotec.databinding;

import ag.sportradar.android.spott.ui.view.OTTRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * Mylist Fragment.
 */
public final class FragmentMylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included loading layout, built from the view found under incl_loader.
   */
  @NonNull
  public final ViewLoadingBinding inclLoader;

  @NonNull
  public final OTTRecyclerView rvMylist;

  @NonNull
  public final TextView tvMylistEmpty;

  private FragmentMylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingBinding inclLoader, @NonNull OTTRecyclerView rvMylist,
      @NonNull TextView tvMylistEmpty) {
    this.rootView = rootView;
    this.inclLoader = inclLoader;
    this.rvMylist = rvMylist;
    this.tvMylistEmpty = tvMylistEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from the parent when one is given; adding to the parent
    // happens only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the missing one there. The
    // order is incl_loader, then rv_mylist, then tv_mylist_empty.
    missingId: {
      id = R.id.incl_loader;
      View inclLoader = ViewBindings.findChildViewById(rootView, id);
      if (inclLoader == null) {
        break missingId;
      }
      // Binding the included layout happens right after it is found, so a missing loader stops
      // bind before the list is searched.
      ViewLoadingBinding binding_inclLoader = ViewLoadingBinding.bind(inclLoader);

      id = R.id.rv_mylist;
      OTTRecyclerView rvMylist = ViewBindings.findChildViewById(rootView, id);
      if (rvMylist == null) {
        break missingId;
      }

      id = R.id.tv_mylist_empty;
      TextView tvMylistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMylistEmpty == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws a ClassCastException here.
      return new FragmentMylistBinding((ConstraintLayout) rootView, binding_inclLoader, rvMylist,
          tvMylistEmpty);
    }
    // Converts the failing numeric ID into its resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
