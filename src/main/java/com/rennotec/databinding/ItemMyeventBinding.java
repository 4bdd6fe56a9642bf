/*
 * Binds item_myevent, whose root is a SwipeRevealLayout holding two included sections, each
 * exposed as its own binding. bind finds the incl_delete container and wraps it in
 * ViewItemDeleteSwipeBinding, then finds incl_event and wraps it in ItemVideoVertBinding. It
 * returns a holder only when both containers exist; otherwise it throws naming the missing id.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rennotec.R;

public final class ItemMyeventBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final ViewItemDeleteSwipeBinding inclDelete;

  @NonNull
  public final ItemVideoVertBinding inclEvent;

  private ItemMyeventBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull ViewItemDeleteSwipeBinding inclDelete, @NonNull ItemVideoVertBinding inclEvent) {
    this.rootView = rootView;
    this.inclDelete = inclDelete;
    this.inclEvent = inclEvent;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyeventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyeventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_myevent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyeventBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.incl_delete;
      View inclDelete = ViewBindings.findChildViewById(rootView, id);
      if (inclDelete == null) {
        break missingId;
      }
      // Bound before incl_event is searched; if incl_event is then missing, this nested binding is
      // built but discarded when the method throws.
      ViewItemDeleteSwipeBinding binding_inclDelete = ViewItemDeleteSwipeBinding.bind(inclDelete);

      id = R.id.incl_event;
      View inclEvent = ViewBindings.findChildViewById(rootView, id);
      if (inclEvent == null) {
        break missingId;
      }
      ItemVideoVertBinding binding_inclEvent = ItemVideoVertBinding.bind(inclEvent);

      // The cast requires the root to be a SwipeRevealLayout; otherwise it throws
      // ClassCastException.
      return new ItemMyeventBinding((SwipeRevealLayout) rootView, binding_inclDelete,
          binding_inclEvent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
