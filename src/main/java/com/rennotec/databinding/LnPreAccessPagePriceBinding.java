/*
 * Binds the ln_pre_access_page_price layout, a LinearLayout root holding an arrow image and two
 * text views for a price value and its description. Both inflate overloads pass through bind. Bind
 * resolves the three views in order and throws naming the first one absent, so an instance holds
 * no null fields.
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

public final class LnPreAccessPagePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView priceArrow;

  @NonNull
  public final TextView priceDescription;

  @NonNull
  public final TextView priceValue;

  /**
   * Private, so bind is the only source of instances.
   */
  private LnPreAccessPagePriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView priceArrow, @NonNull TextView priceDescription,
      @NonNull TextView priceValue) {
    this.rootView = rootView;
    this.priceArrow = priceArrow;
    this.priceDescription = priceDescription;
    this.priceValue = priceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LnPreAccessPagePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached. The caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LnPreAccessPagePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.ln_pre_access_page_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LnPreAccessPagePriceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Order is arrow, then description, then value. If both the arrow and the value are missing,
      // only priceArrow is reported.
      id = R.id.priceArrow;
      ImageView priceArrow = ViewBindings.findChildViewById(rootView, id);
      if (priceArrow == null) {
        break missingId;
      }

      id = R.id.priceDescription;
      TextView priceDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription == null) {
        break missingId;
      }

      id = R.id.priceValue;
      TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new LnPreAccessPagePriceBinding((LinearLayout) rootView, priceArrow, priceDescription,
          priceValue);
    }
    // id names the lookup that failed, and getResourceName gives its full package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
