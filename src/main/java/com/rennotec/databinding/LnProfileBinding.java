/*
 * Wraps the ln_profile layout and gives typed, non-null references to its toolbar, its user detail
 * labels, its subscription and order sections and their three progress bars. Either inflate method
 * builds the view tree and passes it to bind. bind can also be called on a tree that already
 * exists. It looks up every child by id in a fixed order and stops at the first one it cannot
 * find. The binding holds only final references, so the views it exposes are fixed once
 * construction succeeds.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.rennotec.R;

public final class LnProfileBinding implements ViewBinding {
  /**
   * Top of the view tree, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ordersContainer;

  @NonNull
  public final TextView ordersEmpty;

  @NonNull
  public final ContentLoadingProgressBar ordersLoadingProgress;

  @NonNull
  public final TextView ordersTitle;

  @NonNull
  public final LinearLayout subscriptionsContainer;

  @NonNull
  public final TextView subscriptionsEmpty;

  @NonNull
  public final ContentLoadingProgressBar subscriptionsLoadingProgress;

  @NonNull
  public final TextView subscriptionsTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView userDetailsEditButton;

  @NonNull
  public final TextView userDetailsEmailTitle;

  @NonNull
  public final TextView userDetailsEmailValue;

  @NonNull
  public final TextView userDetailsFirstNameTitle;

  @NonNull
  public final TextView userDetailsFirstNameValue;

  @NonNull
  public final TextView userDetailsLastNameTitle;

  @NonNull
  public final TextView userDetailsLastNameValue;

  @NonNull
  public final ContentLoadingProgressBar userDetailsLoadingProgress;

  @NonNull
  public final TextView userDetailsTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so none of
   * the stored references is null.
   */
  private LnProfileBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ordersContainer,
      @NonNull TextView ordersEmpty, @NonNull ContentLoadingProgressBar ordersLoadingProgress,
      @NonNull TextView ordersTitle, @NonNull LinearLayout subscriptionsContainer,
      @NonNull TextView subscriptionsEmpty,
      @NonNull ContentLoadingProgressBar subscriptionsLoadingProgress,
      @NonNull TextView subscriptionsTitle, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView userDetailsEditButton,
      @NonNull TextView userDetailsEmailTitle, @NonNull TextView userDetailsEmailValue,
      @NonNull TextView userDetailsFirstNameTitle, @NonNull TextView userDetailsFirstNameValue,
      @NonNull TextView userDetailsLastNameTitle, @NonNull TextView userDetailsLastNameValue,
      @NonNull ContentLoadingProgressBar userDetailsLoadingProgress,
      @NonNull TextView userDetailsTitle) {
    this.rootView = rootView;
    this.ordersContainer = ordersContainer;
    this.ordersEmpty = ordersEmpty;
    this.ordersLoadingProgress = ordersLoadingProgress;
    this.ordersTitle = ordersTitle;
    this.subscriptionsContainer = subscriptionsContainer;
    this.subscriptionsEmpty = subscriptionsEmpty;
    this.subscriptionsLoadingProgress = subscriptionsLoadingProgress;
    this.subscriptionsTitle = subscriptionsTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userDetailsEditButton = userDetailsEditButton;
    this.userDetailsEmailTitle = userDetailsEmailTitle;
    this.userDetailsEmailValue = userDetailsEmailValue;
    this.userDetailsFirstNameTitle = userDetailsFirstNameTitle;
    this.userDetailsFirstNameValue = userDetailsFirstNameValue;
    this.userDetailsLastNameTitle = userDetailsLastNameTitle;
    this.userDetailsLastNameValue = userDetailsLastNameValue;
    this.userDetailsLoadingProgress = userDetailsLoadingProgress;
    this.userDetailsTitle = userDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the view that bind was given. Callers place this view
    // in a hierarchy to show the layout.
    return rootView;
  }

  @NonNull
  public static LnProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // attached nowhere. The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still supplies layout
    // parameters for the root. Attaching by hand below keeps the inflater from returning the
    // parent, so bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.ln_profile, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all nineteen children under rootView in field order and builds the binding when every
   * one is found. Otherwise it leaves the labelled block and throws an exception naming the first
   * id that was absent.
   */
  @NonNull
  public static LnProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block is the only way to reach the throw below, because the success path
    // returns from inside it.
    missingId: {
      id = com.rennotec.android.R.id.ordersContainer;
      // findChildViewById returns null when no view under rootView carries the id. The result type
      // comes from the assignment, so a view of a different class under this id fails with
      // ClassCastException rather than returning null.
      LinearLayout ordersContainer = ViewBindings.findChildViewById(rootView, id);
      if (ordersContainer == null) {
        // Breaking here leaves id set to ordersContainer's id, so the message names that view, and
        // no later lookup runs.
        break missingId;
      }

      id = com.rennotec.android.R.id.ordersEmpty;
      TextView ordersEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ordersEmpty == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.ordersLoadingProgress;
      ContentLoadingProgressBar ordersLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (ordersLoadingProgress == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.ordersTitle;
      TextView ordersTitle = ViewBindings.findChildViewById(rootView, id);
      if (ordersTitle == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.subscriptionsContainer;
      LinearLayout subscriptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsContainer == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.subscriptionsEmpty;
      TextView subscriptionsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsEmpty == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.subscriptionsLoadingProgress;
      ContentLoadingProgressBar subscriptionsLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsLoadingProgress == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.subscriptionsTitle;
      TextView subscriptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsTitle == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.userDetailsEditButton;
      TextView userDetailsEditButton = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsEditButton == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.userDetailsEmailTitle;
      TextView userDetailsEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsEmailTitle == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.userDetailsEmailValue;
      TextView userDetailsEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsEmailValue == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.userDetailsFirstNameTitle;
      TextView userDetailsFirstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsFirstNameTitle == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.userDetailsFirstNameValue;
      TextView userDetailsFirstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsFirstNameValue == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.userDetailsLastNameTitle;
      TextView userDetailsLastNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLastNameTitle == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.userDetailsLastNameValue;
      TextView userDetailsLastNameValue = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLastNameValue == null) {
        break missingId;
      }

      // Example: every view up to userDetailsLastNameValue is found but this lookup returns null.
      // id still holds userDetailsLoadingProgress's id at the break, the userDetailsTitle lookup
      // is never made, and the exception names userDetailsLoadingProgress.
      id = com.rennotec.android.R.id.userDetailsLoadingProgress;
      ContentLoadingProgressBar userDetailsLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsLoadingProgress == null) {
        break missingId;
      }

      id = com.rennotec.android.R.id.userDetailsTitle;
      TextView userDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LnProfileBinding((ConstraintLayout) rootView, ordersContainer, ordersEmpty,
          ordersLoadingProgress, ordersTitle, subscriptionsContainer, subscriptionsEmpty,
          subscriptionsLoadingProgress, subscriptionsTitle, toolbar, toolbarTitle,
          userDetailsEditButton, userDetailsEmailTitle, userDetailsEmailValue,
          userDetailsFirstNameTitle, userDetailsFirstNameValue, userDetailsLastNameTitle,
          userDetailsLastNameValue, userDetailsLoadingProgress, userDetailsTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // A local variable may share the block label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, as a NullPointerException when binding, rather than later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
