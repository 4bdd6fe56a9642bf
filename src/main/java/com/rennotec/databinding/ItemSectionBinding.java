/*
 * Wraps the item_section layout: a LinearLayout root with a card, an image and a text view,
 * reached through public final fields. The inflate overloads build the view tree and pass it to
 * bind. bind looks up the three children by id in a fixed order, then either returns a binding
 * holding all of them or throws, naming the first id it could not find.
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

public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSectionItemIcon;

  @NonNull
  public final ImageView ivSectionItemIcon;

  @NonNull
  public final TextView tvSectionItemName;

  private ItemSectionBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSectionItemIcon,
      @NonNull ImageView ivSectionItemIcon, @NonNull TextView tvSectionItemName) {
    this.rootView = rootView;
    this.cvSectionItemIcon = cvSectionItemIcon;
    this.ivSectionItemIcon = ivSectionItemIcon;
    this.tvSectionItemName = tvSectionItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new view instead of parent, which is what
    // bind needs. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and the later lookups, leaving id on the failed one. For example, a
    // missing icon image leaves R.id.iv_section_item_icon.
    missingId: {
      id = R.id.cv_section_item_icon;
      CardView cvSectionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_section_item_icon;
      ImageView ivSectionItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSectionItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_section_item_name;
      TextView tvSectionItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionItemName == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ItemSectionBinding((LinearLayout) rootView, cvSectionItemIcon, ivSectionItemIcon,
          tvSectionItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
