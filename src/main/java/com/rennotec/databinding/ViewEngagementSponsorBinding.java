/*
 * Wraps the view_engagement_sponsor layout: a root ConstraintLayout with an ImageView, a TextView
 * and a plain View, exposed as typed fields. The layout can be inflated on its own through the
 * inflate overloads. ViewContentEngagementBinding.bind also calls bind here, passing the root of
 * its include. bind checks the three children in a fixed order and throws a NullPointerException
 * naming the first missing one, so a returned instance always holds all three.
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

public final class ViewEngagementSponsorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEngagementSponsor;

  @NonNull
  public final TextView tvEngagementSponsor;

  /**
   * Typed as a plain View, so this id may belong to any view class without a cast failing.
   */
  @NonNull
  public final View vEngagementSponsor;

  private ViewEngagementSponsorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEngagementSponsor, @NonNull TextView tvEngagementSponsor,
      @NonNull View vEngagementSponsor) {
    this.rootView = rootView;
    this.ivEngagementSponsor = ivEngagementSponsor;
    this.tvEngagementSponsor = tvEngagementSponsor;
    this.vEngagementSponsor = vEngagementSponsor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEngagementSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEngagementSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the parent only supplies layout parameters; the explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_engagement_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEngagementSponsorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image, text, then view, and id is updated before each lookup, so the message
    // names whichever of these is missing first.
    missingId: {
      id = R.id.iv_engagement_sponsor;
      ImageView ivEngagementSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivEngagementSponsor == null) {
        break missingId;
      }

      id = R.id.tv_engagement_sponsor;
      TextView tvEngagementSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvEngagementSponsor == null) {
        break missingId;
      }

      id = R.id.v_engagement_sponsor;
      View vEngagementSponsor = ViewBindings.findChildViewById(rootView, id);
      if (vEngagementSponsor == null) {
        break missingId;
      }

      // When called for an include, the include's root must itself be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ViewEngagementSponsorBinding((ConstraintLayout) rootView, ivEngagementSponsor,
          tvEngagementSponsor, vEngagementSponsor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
