/*
 * Exposes the views of layout_send_video_thanks: a ConstraintLayout root holding one image and
 * three text views, kept in public final fields. The inflate overloads inflate without attaching,
 * optionally add the root to parent, and pass it to bind. bind checks the four children by id and
 * throws on the first that is absent.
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

public final class LayoutSendVideoThanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSmile;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEnjoy;

  @NonNull
  public final TextView tvTitle;

  private LayoutSendVideoThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSmile, @NonNull TextView tvDescription, @NonNull TextView tvEnjoy,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSmile = ivSmile;
    this.tvDescription = tvDescription;
    this.tvEnjoy = tvEnjoy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendVideoThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendVideoThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching through it would return parent
    // rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_send_video_thanks, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendVideoThanksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_smile;
      ImageView ivSmile = ViewBindings.findChildViewById(rootView, id);
      if (ivSmile == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_enjoy;
      TextView tvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoy == null) {
        break missingId;
      }

      // Last lookup: if only tv_title is absent, the three earlier views are found and discarded,
      // and the message names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root of another class raises ClassCastException only when all
      // four children exist.
      return new LayoutSendVideoThanksBinding((ConstraintLayout) rootView, ivSmile, tvDescription,
          tvEnjoy, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
