/*
 * Holds typed references to the children of the view_video_preview layout, whose root is a
 * CardView: a live badge, a preview image, a progress bar, and duration and price labels. Both
 * inflate overloads end in bind, which finds each child by id once, so callers read fields instead
 * of searching the view tree. All fields are final and are set only by the private constructor, so
 * a binding either has every view or is never made.
 */
package com.rennotec.databinding;

import ag.sportradar.android.spott.ui.view.CropImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ViewVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BadgeLiveBinding badgeLive;

  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final CropImageView ivEventPreview;

  @NonNull
  public final ProgressBar pbEventProgress;

  @NonNull
  public final TextView tvEventDuration;

  @NonNull
  public final TextView tvEventPrice;

  private ViewVideoPreviewBinding(@NonNull CardView rootView, @NonNull BadgeLiveBinding badgeLive,
      @NonNull CardView cardPreview, @NonNull CropImageView ivEventPreview,
      @NonNull ProgressBar pbEventProgress, @NonNull TextView tvEventDuration,
      @NonNull TextView tvEventPrice) {
    this.rootView = rootView;
    this.badgeLive = badgeLive;
    this.cardPreview = cardPreview;
    this.ivEventPreview = ivEventPreview;
    this.pbEventProgress = pbEventProgress;
    this.tvEventDuration = tvEventDuration;
    this.tvEventPrice = tvEventPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the view comes back detached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the add to the step below. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoPreviewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.badge_live;
      View badgeLive = ViewBindings.findChildViewById(rootView, id);
      if (badgeLive == null) {
        break missingId;
      }
      BadgeLiveBinding binding_badgeLive = BadgeLiveBinding.bind(badgeLive);

      // The root is the card itself, so no lookup is made here. A root that is not a CardView
      // fails at this cast with ClassCastException.
      CardView cardPreview = (CardView) rootView;

      id = R.id.iv_event_preview;
      CropImageView ivEventPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPreview == null) {
        break missingId;
      }

      id = R.id.pb_event_progress;
      ProgressBar pbEventProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbEventProgress == null) {
        break missingId;
      }

      id = R.id.tv_event_duration;
      TextView tvEventDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDuration == null) {
        break missingId;
      }

      id = R.id.tv_event_price;
      TextView tvEventPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPrice == null) {
        break missingId;
      }

      return new ViewVideoPreviewBinding((CardView) rootView, binding_badgeLive, cardPreview,
          ivEventPreview, pbEventProgress, tvEventDuration, tvEventPrice);
    }
    // Lookups run in field order, and only the first missing view is reported. For example, if
    // tv_event_price is absent, id still holds R.id.tv_event_price, so the message names it in
    // package:id/tv_event_price form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
