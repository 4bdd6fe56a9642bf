/*
 * Binds a small layout of one icon and two text views under a ConstraintLayout root, giving
 * callers typed references instead of repeated ID lookups. Both inflate overloads feed the new
 * root to bind, which confirms all three children exist before building the instance and otherwise
 * throws, naming the first absent one.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

/**
 * Holds the views of melmetix_item_widget_alert. Only bind creates instances, so every field is a
 * view that was actually found.
 */
public final class MelmetixItemWidgetAlertBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. It is cast to ConstraintLayout only after all
   * three children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final TextView tvWidgetBody;

  @NonNull
  public final TextView tvWidgetTitle;

  private MelmetixItemWidgetAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWidgetIcon, @NonNull TextView tvWidgetBody,
      @NonNull TextView tvWidgetTitle) {
    this.rootView = rootView;
    this.ivWidgetIcon = ivWidgetIcon;
    this.tvWidgetBody = tvWidgetBody;
    this.tvWidgetTitle = tvWidgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelmetixItemWidgetAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelmetixItemWidgetAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout root that bind expects. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.melmetix_item_widget_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelmetixItemWidgetAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Checked in the order icon, body, title, so a layout missing both body and title reports the
    // body ID.
    missingId: {
      id = R.id.iv_widget_icon;
      ImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.tv_widget_body;
      TextView tvWidgetBody = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetBody == null) {
        break missingId;
      }

      id = R.id.tv_widget_title;
      TextView tvWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the ID checks have passed.
      return new MelmetixItemWidgetAlertBinding((ConstraintLayout) rootView, ivWidgetIcon,
          tvWidgetBody, tvWidgetTitle);
    }
    // Produces a name such as com.rennotec:id/tv_widget_body for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
