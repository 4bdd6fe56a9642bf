/*
 * Wraps the view_engagement_pinned layout, whose root is a LinearLayout holding an ImageView and a
 * TextView, as typed fields. The inflate overloads inflate the layout resource and then call bind.
 * bind looks up both children before it constructs the object, and it throws a
 * NullPointerException naming the first child it cannot find.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ViewEngagementPinnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPinnedSponsor;

  @NonNull
  public final TextView tvPinnedMessage;

  private ViewEngagementPinnedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPinnedSponsor, @NonNull TextView tvPinnedMessage) {
    this.rootView = rootView;
    this.ivPinnedSponsor = ivPinnedSponsor;
    this.tvPinnedMessage = tvPinnedMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEngagementPinnedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEngagementPinnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent is used only for layout parameters, and
    // attachToParent triggers an explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_engagement_pinned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEngagementPinnedBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked before the message, so if both are absent the error reports
    // iv_pinned_sponsor.
    missingId: {
      id = R.id.iv_pinned_sponsor;
      ImageView ivPinnedSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivPinnedSponsor == null) {
        break missingId;
      }

      id = R.id.tv_pinned_message;
      TextView tvPinnedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPinnedMessage == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ViewEngagementPinnedBinding((LinearLayout) rootView, ivPinnedSponsor,
          tvPinnedMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
