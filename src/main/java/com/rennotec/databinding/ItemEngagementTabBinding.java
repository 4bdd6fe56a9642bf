/*
 * Keeps typed references to the four required children of the item_engagement_tab layout and to
 * its ConstraintLayout root. Both inflate overloads create the layout and hand its root to bind.
 * bind looks up each child by id in a fixed order and builds the holder only when all are found;
 * otherwise it throws, naming the first id it could not find. The constructor is private, so bind
 * is the only path to an instance.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;
import com.mikepenz.iconics.view.IconicsImageView;

public final class ItemEngagementTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEngagementItem;

  @NonNull
  public final IconicsImageView ivEngagementIcon;

  @NonNull
  public final TextView tvEngagementDescr;

  @NonNull
  public final TextView tvEngagementTitle;

  private ItemEngagementTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEngagementItem, @NonNull IconicsImageView ivEngagementIcon,
      @NonNull TextView tvEngagementDescr, @NonNull TextView tvEngagementTitle) {
    this.rootView = rootView;
    this.guidelineEngagementItem = guidelineEngagementItem;
    this.ivEngagementIcon = ivEngagementIcon;
    this.tvEngagementDescr = tvEngagementDescr;
    this.tvEngagementTitle = tvEngagementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done separately by addView,
    // so passing true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_engagement_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementTabBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Every lookup stores its id before searching, so a break leaves id pointing at the missing
    // view. For example, if iv_engagement_icon is absent, id equals R.id.iv_engagement_icon and
    // the two text views are never looked up.
    missingId: {
      id = R.id.guideline_engagement_item;
      Guideline guidelineEngagementItem = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEngagementItem == null) {
        break missingId;
      }

      id = R.id.iv_engagement_icon;
      IconicsImageView ivEngagementIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEngagementIcon == null) {
        break missingId;
      }

      id = R.id.tv_engagement_descr;
      TextView tvEngagementDescr = ViewBindings.findChildViewById(rootView, id);
      if (tvEngagementDescr == null) {
        break missingId;
      }

      id = R.id.tv_engagement_title;
      TextView tvEngagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEngagementTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ItemEngagementTabBinding((ConstraintLayout) rootView, guidelineEngagementItem,
          ivEngagementIcon, tvEngagementDescr, tvEngagementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
