/*
 * Binds the module_teaser layout's recycler view and title text to typed fields, so callers need
 * no lookups of their own. Both inflate overloads create the layout and pass its root to bind.
 * bind finds each required child by id, casts the root to ConstraintLayout, and throws when a
 * child is absent.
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

public final class ModuleTeaserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OTTRecyclerView rvTeaserContent;

  @NonNull
  public final TextView tvTeaserTitle;

  private ModuleTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull OTTRecyclerView rvTeaserContent, @NonNull TextView tvTeaserTitle) {
    this.rootView = rootView;
    this.rvTeaserContent = rvTeaserContent;
    this.tvTeaserTitle = tvTeaserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only shapes the new view's
   * layout params. Attaching happens in the next step, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ModuleTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTeaserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_teaser_content;
      OTTRecyclerView rvTeaserContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTeaserContent == null) {
        break missingId;
      }

      id = R.id.tv_teaser_title;
      TextView tvTeaserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaserTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when both
      // children were found.
      return new ModuleTeaserBinding((ConstraintLayout) rootView, rvTeaserContent, tvTeaserTitle);
    }
    // For example, if the recycler view is found but the title is not, id still holds
    // R.id.tv_teaser_title, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
