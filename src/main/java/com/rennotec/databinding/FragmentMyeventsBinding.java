/*
 * Gives typed access to the fragment_myevents layout. Its ConstraintLayout root holds an included
 * loading layout, a RecyclerView, and a ViewStub. inflate builds the tree and calls bind. bind
 * finds each view by ID in turn and wraps the included loader in its own nested binding before
 * continuing.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * My Events fragment.
 */
public final class FragmentMyeventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included loading layout, created in bind from the view found under
   * incl_loader.
   */
  @NonNull
  public final ViewLoadingBinding inclLoader;

  @NonNull
  public final RecyclerView rvEventsAll;

  /**
   * A ViewStub inflates its layout only when inflated or made visible. After that it removes
   * itself from the hierarchy, so this reference then no longer points into the tree.
   */
  @NonNull
  public final ViewStub stubUnavailable;

  private FragmentMyeventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingBinding inclLoader, @NonNull RecyclerView rvEventsAll,
      @NonNull ViewStub stubUnavailable) {
    this.rootView = rootView;
    this.inclLoader = inclLoader;
    this.rvEventsAll = rvEventsAll;
    this.stubUnavailable = stubUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyeventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyeventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout parameters while attachment stays under the caller's
    // flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_myevents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyeventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is incl_loader, rv_events_all, stub_unavailable. Each ID is stored before its lookup
    // so a break leaves the failing one in id.
    missingId: {
      id = R.id.incl_loader;
      View inclLoader = ViewBindings.findChildViewById(rootView, id);
      if (inclLoader == null) {
        break missingId;
      }
      // The loader's binding is built only after the view is known to exist, and before the
      // remaining lookups.
      ViewLoadingBinding binding_inclLoader = ViewLoadingBinding.bind(inclLoader);

      id = R.id.rv_events_all;
      RecyclerView rvEventsAll = ViewBindings.findChildViewById(rootView, id);
      if (rvEventsAll == null) {
        break missingId;
      }

      id = R.id.stub_unavailable;
      ViewStub stubUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (stubUnavailable == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws a ClassCastException if the root is another type.
      return new FragmentMyeventsBinding((ConstraintLayout) rootView, binding_inclLoader,
          rvEventsAll, stubUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
