/*
 * Wraps an inflated item_filter layout, whose root is a LinearLayout, and exposes its card, image
 * and two text views as final fields. Inflation goes through inflate, which always ends in bind.
 * bind resolves the four ids in turn and stops at the first one that yields no view, throwing with
 * that id's resource name; otherwise it passes all four to the private constructor.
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

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvFilterItemIcon;

  @NonNull
  public final ImageView ivFilterItemIcon;

  @NonNull
  public final TextView tvFilterItemDescription;

  @NonNull
  public final TextView tvFilterItemName;

  private ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull CardView cvFilterItemIcon,
      @NonNull ImageView ivFilterItemIcon, @NonNull TextView tvFilterItemDescription,
      @NonNull TextView tvFilterItemName) {
    this.rootView = rootView;
    this.cvFilterItemIcon = cvFilterItemIcon;
    this.ivFilterItemIcon = ivFilterItemIcon;
    this.tvFilterItemDescription = tvFilterItemDescription;
    this.tvFilterItemName = tvFilterItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block stands in for nested ifs: the return inside it is the success path, and
    // falling out through break reaches the throw below with id set to the lookup that failed.
    missingId: {
      id = R.id.cv_filter_item_icon;
      CardView cvFilterItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvFilterItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_filter_item_icon;
      ImageView ivFilterItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_description;
      TextView tvFilterItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_filter_item_name;
      TextView tvFilterItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterItemName == null) {
        break missingId;
      }

      return new ItemFilterBinding((LinearLayout) rootView, cvFilterItemIcon, ivFilterItemIcon,
          tvFilterItemDescription, tvFilterItemName);
    }
    // getResourceName turns the int id into a readable name, so the message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
