/*
 * Binds item_myaccount_section, a LinearLayout root with a card, two ImageViews and a name
 * TextView. inflate always routes through bind, which looks up the four ids one by one and
 * constructs the holder only if every one resolves. Otherwise it throws a NullPointerException
 * naming the first id without a view. All fields are final and assigned once in the private
 * constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotec.R;

public final class ItemMyaccountSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvMyaccountItemIcon;

  @NonNull
  public final ImageView ivMyaccountItemIcon;

  /**
   * A second ImageView, separate from ivMyaccountItemIcon; both are required, so a layout lacking
   * either cannot be bound.
   */
  @NonNull
  public final ImageView ivMyaccountItemIconExt;

  @NonNull
  public final TextView tvMyaccountItemName;

  private ItemMyaccountSectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvMyaccountItemIcon, @NonNull ImageView ivMyaccountItemIcon,
      @NonNull ImageView ivMyaccountItemIconExt, @NonNull TextView tvMyaccountItemName) {
    this.rootView = rootView;
    this.cvMyaccountItemIcon = cvMyaccountItemIcon;
    this.ivMyaccountItemIcon = ivMyaccountItemIcon;
    this.ivMyaccountItemIconExt = ivMyaccountItemIconExt;
    this.tvMyaccountItemName = tvMyaccountItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyaccountSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyaccountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it is used for layout params only. The boolean decides whether addView
    // attaches the root afterwards, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_myaccount_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyaccountSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Example: a layout has the card and the first icon but no iv_myaccount_item_icon_ext. Two
    // lookups pass, id becomes R.id.iv_myaccount_item_icon_ext, and the third returns null.
    // Control then skips to the throw without searching tv_myaccount_item_name.
    missingId: {
      id = R.id.cv_myaccount_item_icon;
      CardView cvMyaccountItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvMyaccountItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_myaccount_item_icon;
      ImageView ivMyaccountItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyaccountItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_myaccount_item_icon_ext;
      ImageView ivMyaccountItemIconExt = ViewBindings.findChildViewById(rootView, id);
      if (ivMyaccountItemIconExt == null) {
        break missingId;
      }

      id = R.id.tv_myaccount_item_name;
      TextView tvMyaccountItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyaccountItemName == null) {
        break missingId;
      }

      return new ItemMyaccountSectionBinding((LinearLayout) rootView, cvMyaccountItemIcon,
          ivMyaccountItemIcon, ivMyaccountItemIconExt, tvMyaccountItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
