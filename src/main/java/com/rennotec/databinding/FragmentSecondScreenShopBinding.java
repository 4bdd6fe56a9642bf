/*
 * Gives typed access to the fragment_second_screen_shop layout: a ConstraintLayout root with one
 * required RecyclerView. inflate builds the tree and delegates to bind. bind finds the list by ID
 * under the root and throws if it is absent.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * Second screen shop fragment.
 */
public final class FragmentSecondScreenShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvShop;

  private FragmentSecondScreenShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvShop) {
    this.rootView = rootView;
    this.rvShop = rvShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondScreenShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondScreenShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters here; the root is added to it
    // below only if attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_second_screen_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondScreenShopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single required view, the block either returns a binding or breaks out with id set to
    // rv_shop.
    missingId: {
      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new FragmentSecondScreenShopBinding((ConstraintLayout) rootView, rvShop);
    }
    // The ID is turned into its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
