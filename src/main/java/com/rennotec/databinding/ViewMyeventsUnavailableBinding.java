/*
 * Wraps the view_myevents_unavailable layout: a root ConstraintLayout with an AppCompatButton, an
 * AppCompatImageView and three TextViews, exposed as public final fields. Instances come either
 * from an inflate overload, which inflates the layout and delegates to bind, or from bind on an
 * existing root. bind looks up each of the five children in turn and constructs the object only
 * after all are found. On the first missing one it throws a NullPointerException naming that
 * resource.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ViewMyeventsUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only in the private constructor, which bind calls after every lookup has returned a
   * non-null view.
   */
  @NonNull
  public final AppCompatButton btnEventsUnavailableFix;

  /**
   * Typed as AppCompatImageView, so a plain ImageView with this id would fail the generic cast in
   * bind.
   */
  @NonNull
  public final AppCompatImageView ivEventsUnavailable;

  @NonNull
  public final TextView tvEventsUnavailable;

  @NonNull
  public final TextView tvEventsUnavailableExp;

  @NonNull
  public final TextView tvEventsUnavailableLink;

  private ViewMyeventsUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnEventsUnavailableFix,
      @NonNull AppCompatImageView ivEventsUnavailable, @NonNull TextView tvEventsUnavailable,
      @NonNull TextView tvEventsUnavailableExp, @NonNull TextView tvEventsUnavailableLink) {
    this.rootView = rootView;
    this.btnEventsUnavailableFix = btnEventsUnavailableFix;
    this.ivEventsUnavailable = ivEventsUnavailable;
    this.tvEventsUnavailable = tvEventsUnavailable;
    this.tvEventsUnavailableExp = tvEventsUnavailableExp;
    this.tvEventsUnavailableLink = tvEventsUnavailableLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyeventsUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyeventsUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; the explicit addView below runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_myevents_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyeventsUnavailableBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order button, image, title, explanation, link. id always holds the one
    // being checked, so if both the button and the link are missing, the message names
    // btn_events_unavailable_fix.
    missingId: {
      id = R.id.btn_events_unavailable_fix;
      AppCompatButton btnEventsUnavailableFix = ViewBindings.findChildViewById(rootView, id);
      if (btnEventsUnavailableFix == null) {
        break missingId;
      }

      id = R.id.iv_events_unavailable;
      AppCompatImageView ivEventsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (ivEventsUnavailable == null) {
        break missingId;
      }

      id = R.id.tv_events_unavailable;
      TextView tvEventsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsUnavailable == null) {
        break missingId;
      }

      id = R.id.tv_events_unavailable_exp;
      TextView tvEventsUnavailableExp = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsUnavailableExp == null) {
        break missingId;
      }

      id = R.id.tv_events_unavailable_link;
      TextView tvEventsUnavailableLink = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsUnavailableLink == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ViewMyeventsUnavailableBinding((ConstraintLayout) rootView,
          btnEventsUnavailableFix, ivEventsUnavailable, tvEventsUnavailable,
          tvEventsUnavailableExp, tvEventsUnavailableLink);
    }
    // Resolves the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
