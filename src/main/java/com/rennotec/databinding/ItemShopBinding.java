/*
 * Gives typed access to the item_shop layout: a ConstraintLayout root with an image, price and
 * title text views, and a plain View named vLine. bind resolves the four children by id in order
 * and stops at the first one absent. The inflate overloads feed it a freshly inflated tree. The
 * private constructor sets every field once, so a binding keeps the views found at bind time.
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

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShopImage;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final View vLine;

  private ItemShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShopImage,
      @NonNull TextView tvShopPrice, @NonNull TextView tvShopTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivShopImage = ivShopImage;
    this.tvShopPrice = tvShopPrice;
    this.tvShopTitle = tvShopTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Because the local is declared as ImageView, a view with this id but another class fails
      // here with ClassCastException. The lookup's generic result is only checked on assignment.
      id = R.id.iv_shop_image;
      ImageView ivShopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShopImage == null) {
        break missingId;
      }

      id = R.id.tv_shop_price;
      TextView tvShopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_title;
      TextView tvShopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed as plain View, so any view class under this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemShopBinding((ConstraintLayout) rootView, ivShopImage, tvShopPrice, tvShopTitle,
          vLine);
    }
    // getResourceName yields the package:type/entry form, so a missing price view produces a
    // message ending in :id/tv_shop_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
